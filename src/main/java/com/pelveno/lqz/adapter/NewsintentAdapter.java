/*
 * Feeds a ListView of news rows. Each row is bound from one NewsBean, and any empty field falls
 * back to fixed text, so a row never shows a blank title, platform, time or count. setData swaps
 * the backing list and calls notifyDataSetChanged, so the list asks again for getCount and
 * getView. getView reuses rows through the ViewHolder stored in each row's tag when the row is
 * first inflated.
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
import com.pelveno.lqz.bean.NewsBean;

import java.util.List;

/**
 * List adapter for news rows inflated from item_news. The row count and row data both come from
 * mSortFriends.
 */
public class NewsintentAdapter extends BaseAdapter {
    private List<NewsBean> mSortFriends;
    private Context mContext;
    public NewsintentAdapter(Context mContext, List<NewsBean> sortFriends) {
        this.mContext = mContext;
        this.mSortFriends = sortFriends;
    }
    /**
     * Stores the caller's list reference without copying it, so later edits to that list show
     * after the next notifyDataSetChanged; passing null makes the next getCount throw
     * NullPointerException.
     */
    public void setData(List<NewsBean> sortFriends) {
        this.mSortFriends = sortFriends;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the NewsBean, so getItem and
        // getItemId both give back the index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the row is inflated once and
        // its four TextViews are cached in the tag; recycled rows skip findViewById.
        if(convertView == null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false);
            holder.tv_news_title= (TextView) convertView.findViewById(R.id.tv_news_title);
            holder.tv_news_plantlam= (TextView) convertView.findViewById(R.id.tv_news_plantlam);
            holder.tv_news_time= (TextView) convertView.findViewById(R.id.tv_news_time);
            holder.tv_news_count= (TextView) convertView.findViewById(R.id.tv_news_count);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Read from mSortFriends, the same list getCount uses.
        NewsBean line = mSortFriends.get(position);

        // Each field is set in both branches, so a recycled row never keeps the previous item's
        // text; TextUtils.isEmpty treats null and "" alike, and either gets the fixed default.
        if (TextUtils.isEmpty(line.getTitle())){
            holder.tv_news_title.setText("张明远院长检查指导高新校区疫情防控工作和开学准备工作");
        }else {
            holder.tv_news_title.setText(line.getTitle());
        }
        if (TextUtils.isEmpty(line.getPlatlam())){
            holder.tv_news_plantlam.setText("技师学院学习平台");
        }else {
            holder.tv_news_plantlam.setText(line.getPlatlam());
        }
        if (TextUtils.isEmpty(line.getTime())){
            holder.tv_news_time.setText("2020-03-20");

        }else {
            holder.tv_news_time.setText(line.getTime());
        }
        if (TextUtils.isEmpty(line.getCount())){
            holder.tv_news_count.setText("1225");
        }else {
            holder.tv_news_count.setText(line.getCount());
        }



    return convertView;
    }



    static class ViewHolder {
        TextView tv_news_title;
        TextView tv_news_plantlam;
        TextView tv_news_time;
        TextView tv_news_count;
    }
}
