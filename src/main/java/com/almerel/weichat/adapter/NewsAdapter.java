/*
 * Binds NewsBean entries to item_news rows, with no click handling. Rows are recycled through a
 * tagged ViewHolder, and every text view is set on each bind. An empty field is replaced by a
 * fixed placeholder string rather than cleared, so every row always shows some title, platform,
 * time and count text.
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
import com.almerel.weichat.bean.NewsBean;
import com.almerel.weichat.fragment.SmallFirstFragment;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

    private Context context;

    private List<NewsBean> beans;

    public NewsAdapter(Context context, List<NewsBean> beans){
        this.context=context;
        this.beans=beans;
    }

    /**
     * Swaps the list by reference and triggers a redraw; getCount and getView both read the new
     * list afterwards.
     */
    public void setBeans(List<NewsBean> beans){
        this.beans=beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the NewsBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate once per new row and cache the four text views; reused rows take the cached
        // holder from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_news_title);
            holder.platformView = (TextView) convertView.findViewById(R.id.tv_news_plantlam);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_news_time);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_news_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items are read from beans, the same list getCount uses.
        NewsBean bean= beans.get(position);
        // Each empty or null field falls back to hard-coded text instead of "", so an item with
        // missing data still shows filled-in labels. Every branch sets text, so a reused row never
        // keeps an earlier item's values.
        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.titleView.setText("张明院长检查指导高新校区疫情防控工作和开学准备工作");
        } else {
            holder.titleView.setText(bean.getTitle());
        }
        if (TextUtils.isEmpty(bean.getPlatlam())) {
            holder.platformView.setText("技师学院学习平台");
        } else {
            holder.platformView.setText(bean.getPlatlam());
        }
        if (TextUtils.isEmpty(bean.getTime())) {
            holder.timeView.setText("2020-03-20");
        } else {
            holder.timeView.setText(bean.getTime());
        }
        if (TextUtils.isEmpty(bean.getCount())) {
            holder.countView.setText("1225");
        } else {
            holder.countView.setText(bean.getCount());
        }

        return convertView;
    }

    static class ViewHolder{
        TextView titleView;
        TextView platformView;
        TextView timeView;
        TextView countView;
    }
}
