/*
 * Checks whether a string is a mainland China mobile number.
 */
package com.almerel.weichat.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneValidator {
    /** 中国大陆手机号：1 开头的 11 位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValid(String phoneNumber) {
        // The empty check also covers null, which Pattern.matcher would reject. The second digit
        // must be 3 to 9, so an 11-digit number starting with 12 fails.
        return !TextUtils.isEmpty(phoneNumber) && MOBILE.matcher(phoneNumber).matches();
    }
}
