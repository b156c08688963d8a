/*
 * Uses the same row recycling as BaseListTwoAdapter, but keeps its rows in BaseViewthreeHolder. It
 * also exposes the index of the row bound last through the position field.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：子类用 bindLayout 指定行布局，在 convert 中绑定一行；position 为最近绑定的行
 */
public abstract class BaseListthreeAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> datas;
    /**
     * Holds only the index passed to the latest getView; code reading it outside convert sees
     * whichever row the list drew last.
     */
    protected int position;
    private int layoutId;

    public BaseListthreeAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    protected void bindLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void convert(BaseViewthreeHolder holder, T t, int position);

    @Override
    public int getCount() {
        // Null data counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewthreeHolder holder = BaseViewthreeHolder.get(context, convertView, parent, layoutId);
        // Set before convert, so code inside convert can read this.position as well as its
        // parameter.
        this.position = position;
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
