/*
 * Binds calendar entries from a TodaytingBean response to item_today_thing rows, showing each
 * entry's start time, type, title and content and blanking empty fields. Row views are held in
 * TodaytingAdapter.ViewHolder, so the tag written on inflation and the cast on reuse must both use
 * that type. Rows are read from the list given to the constructor or setData.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.TodaytingBean;

import java.util.List;

public class TodaybeifenAdapter extends BaseAdapter {
    private Context mContext;
    private List<TodaytingBean.DataBean.CalendarListBean> mSortFriends;

    private boolean isGuanzhu = false;

    public TodaybeifenAdapter(Context context, List<TodaytingBean.DataBean.CalendarListBean> sortFriends) {
        mContext = context;
        mSortFriends = sortFriends;

    }

    /**
     * Replaces the list by reference and makes the view rebind; a null list throws in getCount.
     */
    public void setData(List<TodaytingBean.DataBean.CalendarListBean> sortFriends) {
        this.mSortFriends = sortFriends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TodaytingAdapter.ViewHolder holder;
        // Views are looked up once per inflated row and reused through the tag on later binds.
        if (convertView == null) {
            holder = new TodaytingAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_today_thing, parent, false);
            holder.tv_today_time = convertView.findViewById(R.id.tv_today_time);
            holder.tv_today_type = convertView.findViewById(R.id.tv_today_type);
            holder.tv_today_title = convertView.findViewById(R.id.tv_today_title);
            holder.tv_today_content = convertView.findViewById(R.id.tv_today_content);
            convertView.setTag(holder);
        } else {
            holder = (TodaytingAdapter.ViewHolder) convertView.getTag();
        }
        TodaytingBean.DataBean.CalendarListBean todaytingBean = mSortFriends.get(position);
        // isEmpty treats null and "" alike; otherwise the text after the first space is shown, so
        // "x 11:58" gives "11:58", and a value with no space throws
        // ArrayIndexOutOfBoundsException.
        if (TextUtils.isEmpty(todaytingBean.getStarttime())) {
            holder.tv_today_time.setText("");
        } else {
            holder.tv_today_time.setText(todaytingBean.getStarttime().split(" ")[1]);
        }
        if (TextUtils.isEmpty(todaytingBean.getType())) {
            holder.tv_today_type.setText("");
        } else {
            holder.tv_today_type.setText(todaytingBean.getType());
        }
        if (TextUtils.isEmpty(todaytingBean.getTitle())) {
            holder.tv_today_title.setText("");
        } else {
            holder.tv_today_title.setText(todaytingBean.getTitle());
        }
        // Appending "" turns any content type into a String; if getContent returns null, the text
        // becomes "null", which is not empty and is shown.
        if (TextUtils.isEmpty(todaytingBean.getContent() + "")) {
            holder.tv_today_content.setText("");
        } else {
            holder.tv_today_content.setText(todaytingBean.getContent() + "");
        }
        return convertView;
    }

    static class ViewHolder {

        TextView tv_today_time, tv_today_type, tv_today_title, tv_today_content;
    }
}
