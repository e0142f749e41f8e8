/*
 * Converts between pixels and density-independent units using the system display density, and
 * reports the screen size in pixels.
 */
package com.ralretia.vn.common.utils;

import android.content.res.Resources;

public final class ScreenUtils {
    public static final int pxToDp(int px) {
        // Reads system-wide display metrics, not those of an activity or app context.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Truncates toward zero: 100 px at density 2.625 gives 38.09, which is returned as 38.
        return (int) (px / density);
    }

    public static final float dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return dp * density;
    }

    public static final int dpToPxInt(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public static final int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
