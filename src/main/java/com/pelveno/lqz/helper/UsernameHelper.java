/*
 * Sets up the login account box for one of two account kinds: free text with the username hint, or
 * the phone input type with the phone-number hint.
 */
package com.pelveno.lqz.helper;

import android.text.InputType;
import android.widget.EditText;

import com.pelveno.lqz.R;

public class UsernameHelper {

    /**
     * @param registerUsername 用户名登录，否则手机号（工号）登录
     */
    public static void initEditText(EditText editText, boolean registerUsername) {
        if (registerUsername) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setHint(R.string.hint_username);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setHint(R.string.hint_phone_number);
        }
    }
}
