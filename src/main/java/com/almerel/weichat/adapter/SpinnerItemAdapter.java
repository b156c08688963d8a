/*
 * Wraps a fixed string array for a Spinner. The same layoutId serves both the closed view and the
 * dropdown rows unless setDropDownViewResource is called.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 下拉框的选项：每项一行文字，行布局由调用方给出（根控件为 TextView）
 */
public class SpinnerItemAdapter extends ArrayAdapter<String> {

    public SpinnerItemAdapter(Context context, String[] items, int layoutId) {
        super(context, layoutId, items);
    }
}
