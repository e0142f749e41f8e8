/*
 * Reads the screen width in pixels from the system resources' display metrics.
 */
package com.ralretia.rate_feedback.utils;

import android.content.res.Resources;

public final class ScreenUtils {

    public static final int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
