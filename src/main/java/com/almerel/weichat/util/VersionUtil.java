/*
 * Compares dotted version strings part by part as numbers.
 */
package com.almerel.weichat.util;

public class VersionUtil {

    /**
     * 按点分的数字逐段比较版本号，v1 大于 v2 时返回正数
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // Missing parts count as 0, so "1.0" equals "1". "1.2" against "1.10" compares 2 with 10
        // and returns -8.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number, such as "2a" or an empty part, counts as 0.
            return 0;
        }
    }
}
