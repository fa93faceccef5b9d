package com.zalnovia.com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * DateUtil
 * Class Func: 日期与字符串的格式化、解析与换算
 *
 * Every pattern is applied in the default time zone with Locale.CHINA, so digits are always ASCII
 * and "MM月dd日" style patterns read as written.
 */
public class DateUtil {

    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    private DateUtil() {
    }

    /**
     * Formats the date with the pattern, e.g. "yyyy-MM-dd HH:mm:ss". A null date gives "".
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses the text with the pattern. Parsing stops where the pattern ends, so
     * "2020-01-05 10:00:00" read as "yyyy-MM-dd" gives midnight of that day.
     *
     * @throws ParseException when the text is null, empty or does not start with the pattern
     */
    public static Date getDate(String date, String pattern) throws ParseException {
        if (date == null || date.length() == 0) {
            throw new ParseException("Unparseable date: \"" + date + "\"", 0);
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
    }

    /**
     * Rewrites a date string from one pattern to another, e.g. "2023-04-05 10:20:30" from
     * "yyyy-MM-dd HH:mm:ss" to "MM月dd日" gives "04月05日". Null, empty or unparseable text gives "".
     */
    public static String convertDate(String date, String inPattern, String outPattern) {
        try {
            return formatDate(getDate(date, inPattern), outPattern);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Counts calendar days from the first date to the second, ignoring the time of day: 23:59 on
     * the 3rd to 00:01 on the 5th is 2. The result is negative when the second date is earlier.
     */
    public static long differentDays(Date date1, Date date2) {
        long start = startOfDay(date1);
        long end = startOfDay(date2);
        // Rounding absorbs the hour gained or lost across a daylight saving change.
        return Math.round((end - start) / (double) MILLIS_PER_DAY);
    }

    /**
     * Milliseconds since the epoch of the date text read with the pattern, e.g. for the token
     * expiry "2024-01-01 08:00:00". Null, empty or unparseable text gives 0.
     */
    public static long timestampOfDate(String date, String pattern) {
        try {
            return getDate(date, pattern).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
