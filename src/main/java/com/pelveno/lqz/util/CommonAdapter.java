/*
 * Base for list adapters that serve rows straight from a list the caller supplies. Subclasses
 * supply getView and use mContext to build the rows.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类实现 getView
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * The list is held by reference, so changes the caller makes to it show up after
     * notifyDataSetChanged.
     */
    protected List<T> data;

    public CommonAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes whenever items move.
        return position;
    }
}
