/*
 * Subclass of BaseViewHolderTwo whose own factory lets BaseListthreeAdapter get holders of this
 * type.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表行的视图缓存（BaseListthreeAdapter 的行）：同 BaseViewHolderTwo
 */
public class BaseViewthreeHolder extends BaseViewHolderTwo {

    private BaseViewthreeHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public static BaseViewthreeHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseViewthreeHolder(context, parent, layoutId);
        }
        // The cast holds only if the recycled row was created here; a row tagged with a plain
        // BaseViewHolderTwo throws ClassCastException.
        return (BaseViewthreeHolder) convertView.getTag();
    }
}
