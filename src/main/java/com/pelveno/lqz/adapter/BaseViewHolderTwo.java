/*
 * Inflates one row layout and stores itself in the row's tag, so a recycled row leads back to the
 * same holder. It also caches child views by id.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表行的视图缓存：一行只创建一次，保存在行视图的 tag 中，按 id 缓存子视图
 */
public class BaseViewHolderTwo {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    protected BaseViewHolderTwo(Context context, ViewGroup parent, int layoutId) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since the list adds the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static BaseViewHolderTwo get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseViewHolderTwo(context, parent, layoutId);
        }
        // The tag is cast without a check, so any recycled convertView must have come from this
        // class.
        return (BaseViewHolderTwo) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // Only the first lookup of an id searches the row. An id that is not found stores null, so
        // that lookup repeats on every call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
