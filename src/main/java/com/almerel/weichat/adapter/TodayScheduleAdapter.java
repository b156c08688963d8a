/*
 * Lists calendar entries in item_today_thing rows, showing each entry's start time, type, title
 * and content, with the views cached in a ScheduleHolder tag. setThings replaces the backing list
 * and redraws. getCount reads its size, so the list must not be null. ScheduleHolder is
 * package-visible and is also used by TodayThingAdapter, which inflates the same layout.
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
 * 今日计划
 */

public class TodayScheduleAdapter extends BaseAdapter {

    private Context context;
    private List<TodaytingBean.DataBean.CalendarListBean> things;
    private boolean selected = false;

    public TodayScheduleAdapter(Context context, List<TodaytingBean.DataBean.CalendarListBean> things) {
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
        ScheduleHolder holder = null;
        View view = null;
        // A new row is inflated and tagged with its holder; a recycled row brings its holder back
        // through getTag.
        if (convertView == null) {
            holder = new ScheduleHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_today_thing, parent, false);
            holder.timeView = view.findViewById(R.id.tv_today_time);
            holder.typeView = view.findViewById(R.id.tv_today_type);
            holder.titleView = view.findViewById(R.id.tv_today_title);
            holder.contentView = view.findViewById(R.id.tv_today_content);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ScheduleHolder) convertView.getTag();
        }

        TodaytingBean.DataBean.CalendarListBean schedule = things.get(position);

        // A null or empty start time clears the text. Otherwise the value must contain a space,
        // since the token at index 1 is shown: "<day> 09:30" shows "09:30", and a value without a
        // space throws ArrayIndexOutOfBoundsException.
        if (TextUtils.isEmpty(schedule.getStarttime())) {
            holder.timeView.setText("");
        } else {
            // show only the time part after the space
            holder.timeView.setText(schedule.getStarttime().split(" ")[1]);
        }

        if (TextUtils.isEmpty(schedule.getType())) {
            holder.typeView.setText("");
        } else {
            holder.typeView.setText(schedule.getType());
        }

        if (TextUtils.isEmpty(schedule.getTitle())) {
            holder.titleView.setText("");
        } else {
            holder.titleView.setText(schedule.getTitle());
        }

        // Appending "" turns a null content into the text "null", so the empty branch runs only
        // when getContent() renders as an empty string.
        if (TextUtils.isEmpty(schedule.getContent() + "")) {
            holder.contentView.setText("");
        } else {
            holder.contentView.setText(schedule.getContent() + "");
        }

        return view;
    }

    /**
     * Shared with TodayThingAdapter, so changing these fields affects both adapters.
     */
    static class ScheduleHolder {
        TextView timeView;
        TextView typeView;
        TextView titleView;
        TextView contentView;
    }

}
