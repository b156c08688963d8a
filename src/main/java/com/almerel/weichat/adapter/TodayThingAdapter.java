/*
 * Binds calendar entries to item_today_thing rows, showing start time, type, title and content. It
 * caches the views in a TodayScheduleAdapter.ScheduleHolder kept in each row's tag, so rows from
 * either adapter carry the same tag type. setThings replaces the backing list and redraws.
 * getCount reads its size, so the list must not be null.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.almerel.weichat.bean.TodaytingBean;

import java.util.List;

/**
 * 今日事项
 */

public class TodayThingAdapter extends BaseAdapter {

    private Context context;
    private List<TodaytingBean.DataBean.CalendarListBean> things;
    private boolean selected = false;

    public TodayThingAdapter(Context context, List<TodaytingBean.DataBean.CalendarListBean> things) {
        this.context = context;
        this.things = things;
    }

    public void setThings(List<TodaytingBean.DataBean.CalendarListBean> things) {
        this.things = things;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return things.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the calendar bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // reuses the holder type of TodayScheduleAdapter
        TodayScheduleAdapter.ScheduleHolder holder = null;
        View view = null;
        if (convertView == null) {
            // The holder type comes from TodayScheduleAdapter; its fields are package-visible, so
            // they can be filled here.
            holder = new TodayScheduleAdapter.ScheduleHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_today_thing, parent, false);
            holder.timeView = view.findViewById(R.id.tv_today_time);
            holder.typeView = view.findViewById(R.id.tv_today_type);
            holder.titleView = view.findViewById(R.id.tv_today_title);
            holder.contentView = view.findViewById(R.id.tv_today_content);
            view.setTag(holder);
        } else {
            view = convertView;
            // The cast requires that recycled rows were built by this adapter or by
            // TodayScheduleAdapter, both of which tag rows with ScheduleHolder.
            holder = (TodayScheduleAdapter.ScheduleHolder) convertView.getTag();
        }

        TodaytingBean.DataBean.CalendarListBean thing = things.get(position);

        if (TextUtils.isEmpty(thing.getStarttime())) {
            holder.timeView.setText("");
        } else {
            // Shows the token after the first space, so "<day> 14:00:00" displays "14:00:00". A
            // non-empty value with no space throws ArrayIndexOutOfBoundsException.
            holder.timeView.setText(thing.getStarttime().split(" ")[1]);
        }

        if (TextUtils.isEmpty(thing.getType())) {
            holder.typeView.setText("");
        } else {
            holder.typeView.setText(thing.getType());
        }

        if (TextUtils.isEmpty(thing.getTitle())) {
            holder.titleView.setText("");
        } else {
            holder.titleView.setText(thing.getTitle());
        }

        // A null content becomes the text "null" through the concatenation, so only content that
        // renders as an empty string clears the view.
        if (TextUtils.isEmpty(thing.getContent() +"")){
            holder.contentView.setText("");
        }else{
            holder.contentView.setText(thing.getContent() + "");
        }

        return view;
    }

    static class TodayThingHolder {
        TextView timeView;
        TextView typeView;
        TextView titleView;
        TextView contentView;
    }

}
