/*
 * Formats a count of seconds as a clock-style duration, and reads the time of day, year, month or
 * day out of date text. All parsing goes through one helper that uses the device's default time
 * zone.
 */
package com.pelveno.lqz.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间文字（"yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"）的取值与时长格式化
 */
public class TimeUtils {

    /**
     * 秒数转为 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String secToTime(long seconds) {
        // For 3725 this gives hour 1, minute 2 and second 5, so "01:02:05"; 125 gives "02:05".
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * 时间文字中的 "HH:mm"
     */
    public static String getTimeHM(String time) {
        // Parsing stops after the minutes and ignores what follows, so any seconds in the text are
        // dropped, while text holding only a date fails.
        return new SimpleDateFormat("HH:mm", Locale.US).format(parse(time, "yyyy-MM-dd HH:mm").getTime());
    }

    public static int getYear(String date) {
        return parse(date, "yyyy-MM-dd").get(Calendar.YEAR);
    }

    /**
     * 月份，从 0 起（同 Calendar.MONTH）
     */
    public static int getMonth(String date) {
        return parse(date, "yyyy-MM-dd").get(Calendar.MONTH);
    }

    public static int getDayOfMonth(String date) {
        return parse(date, "yyyy-MM-dd").get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 当前时间（毫秒）
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    private static Calendar parse(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(text));
        } catch (ParseException e) {
            // Text that does not match the pattern surfaces as an unchecked exception that carries
            // the text.
            throw new IllegalArgumentException(text, e);
        }
        return calendar;
    }
}
