/*
 * Builds a focusable popup from the popu_message layout and hands clicks on its five menu items to
 * the caller's listener, which tells them apart by view id.
 */
package com.pelveno.lqz.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.CoreManager;

/**
 * 首页与通讯录右上角“+”的弹出菜单：发起群聊、添加朋友、扫一扫、群发消息、附近的人，点击交给调用者处理
 */
public class MessagePopupWindow extends PopupWindow {
    private static final int[] ITEMS = {R.id.create_group, R.id.add_friends, R.id.scanning, R.id.many_news, R.id.near_person};

    public MessagePopupWindow(Activity context, View.OnClickListener listener, CoreManager coreManager) {
        super(LayoutInflater.from(context).inflate(R.layout.popu_message, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        for (int id : ITEMS) {
            // Each id must be in the layout, or findViewById returns null and the constructor
            // fails.
            view.findViewById(id).setOnClickListener(listener);
        }
        // With a transparent background set, a touch outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
