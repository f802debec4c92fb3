/*
 * Both checks subtract a stored millisecond timestamp from the current clock and compare the gap
 * with 86,400,000 ms, one day.
 */
package com.lanlalin.blockymods.utils;

import android.content.Context;

import com.lanlalin.common.utils.SharedUtils;

/**
 * Utils for checking days.
 */
public class DayCheckUtils {
    public static boolean isFirstDayUser(Context context) {
        long lastRecordedTime = SharedUtils.getLong(context, "is.first.day.user");
        long currTime = System.currentTimeMillis();
        return currTime - lastRecordedTime < 24 * 60 * 60 * 1000;
    }

    public static boolean isDayPassed(Context context, String recordedKey) {
        long lastRecordedTime = SharedUtils.getLong(context, recordedKey);
        long currTime = System.currentTimeMillis();
        // The test is strictly greater here and strictly less in isFirstDayUser, so a gap of
        // exactly one day satisfies neither.
        return currTime - lastRecordedTime > 24 * 60 * 60 * 1000;
    }
}
