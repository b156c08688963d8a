/*
 * Turns a colour int into six hex digits, dropping alpha and zero-padding; for example, 0xFF0000FF
 * gives 0000FF.
 */
package com.pelveno.lqz.util;

/**
 * 颜色转文字
 */
public class ColorUtil {

    /**
     * 颜色的 RGB 十六进制文字，不带 #（用于网址参数），如 1296DB
     */
    public static String toHex(int color) {
        return String.format("%06X", color & 0xFFFFFF);
    }
}
