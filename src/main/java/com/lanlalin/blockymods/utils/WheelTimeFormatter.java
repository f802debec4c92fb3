package com.lanlalin.blockymods.utils;

import java.util.Locale;

/**
 * Remaining time of the lucky wheel event. Style 1 (the wheel's tip, ticking once a minute):
 * days, hours and minutes; style 2 (the wheel shop's block text): hours, minutes and seconds.
 */
public class WheelTimeFormatter {

    public static String formatRemaining(int seconds, int style) {
        int days = seconds / 86400;
        int hours = seconds % 86400 / 3600;
        int minutes = seconds % 3600 / 60;
        if (style == 1) {
            return String.format(Locale.US, "Ends in %dd %02dh %02dm", days, hours, minutes);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, minutes, seconds % 60);
    }
}
