/*
 * RecyclerView holder base that inflates the given layout against its parent without attaching it,
 * and leaves refreshData and refreshDatas as empty hooks for subclasses.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(int id, ViewGroup parent, int type) {
        super(((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(id, parent, false));
    }
    public void refreshData(T t, int position) {
    }

    public void refreshDatas(T t, int position) {
    }
}
