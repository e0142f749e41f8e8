/*
 * Returns the display width in pixels from the global system Resources, so no Context is needed.
 */
package com.ralretia.vn.b1_project.base;

import android.content.res.Resources;

public final class ScreenUtils {

    public static final int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

}
