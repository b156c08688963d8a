/*
 * Base for ListView adapters. A subclass picks its row layout with bindLayout and fills one row
 * per call to convert, while getView recycles rows through BaseViewHolderTwo.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：子类用 bindLayout 指定行布局，在 convert 中绑定 list 的一行
 */
public abstract class BaseListTwoAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;
    private int layoutId;

    public BaseListTwoAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Must run before the list first asks for a row, because getView inflates whatever layoutId
     * holds at that moment.
     */
    protected void bindLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    protected abstract void convert(BaseViewHolderTwo holder, T item, int position);

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When the list recycles a row, this reuses the holder stored in convertView's tag, so
        // only new rows inflate the layout.
        BaseViewHolderTwo holder = BaseViewHolderTwo.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
