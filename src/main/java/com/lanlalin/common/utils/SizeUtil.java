/*
 * Each conversion scales by the screen's display metrics: dp by density, sp by density times the
 * user's font scale.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts sizes to pixels of the device's screen.
 */
public class SizeUtil {

    /**
     * With density 2, 16 dp gives 32.0 px.
     */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
