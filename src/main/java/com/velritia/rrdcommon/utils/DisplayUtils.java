/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel, so no
 * Context is needed.
 */
package com.velritia.rrdcommon.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸换算
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
