/*
 * An AppCompatEditText with only the plain constructors. The two-argument one lets layouts declare
 * it, as noticeActivity's layout does for biaotiTv and blackOutNumber.
 */
package com.almerel.weichat.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 输入框
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
