package com.pelveno.lqz.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文字（"yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"）转为日期
 */
public class DateUtils {

    public static Date stringToDateTime(String text) {
        // The full pattern is tried first. parse reads only a prefix, so "2020-01-02 10:00" fails
        // the first pattern and becomes midnight of 2020-01-02 under the second.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
            }
        }
        throw new IllegalArgumentException("not a date: " + text);
    }
}
