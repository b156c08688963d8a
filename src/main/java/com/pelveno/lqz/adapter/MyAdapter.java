/*
 * Generic ListView adapter over an ArrayList with one row layout. getView inflates or recycles a
 * row, attaches a ViewHolder that caches child views by id, and passes the holder to the
 * subclass's bindView with the item at that position.
 */
package com.pelveno.lqz.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 通用列表适配器：每项用同一布局，由子类把数据填进 ViewHolder
 */
public abstract class MyAdapter<T> extends BaseAdapter {
    private final ArrayList<T> mData;
    private final int mLayoutRes;

    public MyAdapter(ArrayList<T> mData, int mLayoutRes) {
        this.mData = mData;
        this.mLayoutRes = mLayoutRes;
    }

    @Override
    public int getCount() {
        // Null data counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the list has no row to recycle, so a new one is inflated and
        // its holder kept in the tag. Otherwise the tag returns the holder built earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutRes, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, getItem(position));
        return convertView;
    }

    /**
     * Runs for every row shown, including recycled ones, so it must set every view it uses;
     * otherwise values from another item stay visible.
     */
    public abstract void bindView(ViewHolder holder, T obj);

    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View item;

        ViewHolder(View item) {
            this.item = item;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // Only the first lookup of an id searches the row; later calls read the cache.
            if (view == null) {
                view = item.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        /**
         * Returns the holder so calls chain, e.g. holder.setText(a, x).setImageResource(b, r). The
         * view at id must be a TextView, or the cast fails.
         */
        public ViewHolder setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }

        public ViewHolder setImageResource(int id, int drawableRes) {
            ((ImageView) getView(id)).setImageResource(drawableRes);
            return this;
        }
    }
}
