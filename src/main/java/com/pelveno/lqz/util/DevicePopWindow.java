/*
 * Builds a focusable, wrap-content popup from its layout and hands both row clicks to one
 * listener.
 */
package com.pelveno.lqz.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.CoreManager;

/**
 * 学习页“更多”弹窗：频道、平台两项，点击交给调用方处理
 */
public class DevicePopWindow extends PopupWindow {

    public DevicePopWindow(Activity activity, View.OnClickListener listener, CoreManager coreManager) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_window_device, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Both rows share the listener, so the caller tells them apart by view id.
        getContentView().findViewById(R.id.ll_select_channel).setOnClickListener(listener);
        getContentView().findViewById(R.id.ll_select_platform).setOnClickListener(listener);
        // A transparent background together with outside touches lets a tap outside dismiss the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
