/*
 * Holds helpers for testing emptiness, stripping tags and parsing numbers leniently.
 */
package com.pelveno.lqz.util;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * 去掉 HTML 标签，只留文字
     */
    public static String delHTMLTag(String html) {
        // Removes everything from a '<' through the next '>', so "<p>Hi</p> " gives "Hi".
        return html == null ? "" : html.replaceAll("<[^>]*>", "").trim();
    }

    /**
     * 数字文字转为 double，空或非数字为 0
     */
    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
