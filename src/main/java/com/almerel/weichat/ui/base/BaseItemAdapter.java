/*
 * Backs a ListView with a list of items. getView builds a BaseViewHolder2 only for a fresh row,
 * points the holder at the current item, and calls bindView on every call.
 */
package com.almerel.weichat.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are view holders made by the subclass; each row's holder is kept in
 * its view's tag and bound again to the row's item.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {
    private List<T> data = new ArrayList<>();

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getCount never sees null. A non-null list is kept
        // by reference.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    protected abstract BaseViewHolder2<T> createViewHolder(android.content.Context context, T itemBean, int itemType);

    protected abstract int getLayoutId(T itemBean, int itemType);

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
        // Item ids are positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        BaseViewHolder2<T> holder;
        if (convertView == null) {
            // getItemViewType is BaseAdapter's unless a subclass overrides it, and BaseAdapter's
            // version returns 0.
            holder = createViewHolder(parent.getContext(), item, getItemViewType(position));
            holder.itemView.setTag(holder);
        } else {
            holder = (BaseViewHolder2<T>) convertView.getTag();
        }
        // data must be set before bindView reads it. On a recycled row it replaces the item shown
        // there before.
        holder.data = item;
        holder.bindView();
        return holder.itemView;
    }
}
