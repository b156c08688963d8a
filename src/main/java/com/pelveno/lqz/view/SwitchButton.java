/*
 * A plain Switch under its own name, so that layouts can declare it as this type.
 */
package com.pelveno.lqz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮（日程“全天”开关）
 */
public class SwitchButton extends Switch {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
