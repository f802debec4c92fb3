package com.lanlalin.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Texts and parts of durations and times given in milliseconds.
 */
public class DateUtils {
    private static final long SECOND = 1000L;
    private static final long HOUR = 60L * 60L * SECOND;
    private static final long DAY = 24L * HOUR;

    /**
     * A countdown with days: 93784000 ms gives "1d 02:03:04"; under a day only "02:03:04".
     */
    public static String DayFormatDuring(long millis) {
        long days = millis / DAY;
        String time = clock(millis % DAY);
        return days > 0 ? days + "d " + time : time;
    }

    /**
     * A countdown in hours: 93784000 ms gives "26:03:04".
     */
    public static String HoursFormatDuring(long millis) {
        return clock(millis);
    }

    private static String clock(long millis) {
        long seconds = Math.max(0L, millis) / SECOND;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /**
     * Whole days of a duration.
     */
    public static long getDayTime(long millis) {
        return millis / DAY;
    }

    /**
     * Hours of a duration left over after its whole days.
     */
    public static long getHourTime(long millis) {
        return (millis % DAY) / HOUR;
    }

    /**
     * Whether the time falls on a Saturday or Sunday here.
     */
    public static boolean isWeekend(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    /**
     * The time in the given pattern, such as "2024-05-01" for "yyyy-MM-dd".
     */
    public static String timeStamp2Date(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }

    /**
     * The time a date in the given pattern starts at, or 0 when the text doesn't match it.
     */
    public static long date2TimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
