/*
 * Feeds a ListView of room notice rows from RoomnoticeBean.DataBean entries and reuses the
 * item_noticefile row layout. Scope, title, sending department and creation time fill the four
 * text views, with empty text for empty values. A tap on a row's container goes to the Clickview
 * registered through setFace as the row position, so setFace must run before the first tap.
 * setData replaces the list reference and redraws, and getView recycles rows through the
 * ViewHolder stored in each row's tag.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.RoomnoticeBean;

import java.util.List;

public class RoomnoticeAdapter extends BaseAdapter {
    private List<RoomnoticeBean.DataBean> mSortFriends;
    private Context mContext;
    private RoomnoticeAdapter.Clickview clickview;
    /**
     * Until this is called clickview is null, so any row tap before it throws
     * NullPointerException.
     */
    public void setFace(RoomnoticeAdapter.Clickview clickview) {
        this.clickview = clickview;
    }

    public RoomnoticeAdapter(Context mContext, List<RoomnoticeBean.DataBean> sortFriends) {
        this.mContext = mContext;
        this.mSortFriends = sortFriends;
    }
    /**
     * Keeps the given list itself, so the caller must not pass null; getCount reads its size on
     * the next layout pass.
     */
    public void setData(List<RoomnoticeBean.DataBean> sortFriends) {
        this.mSortFriends = sortFriends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the DataBean, matching getItemId.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RoomnoticeAdapter.ViewHolder holder;
        // Inflation and view lookup happen only for a new row; a recycled convertView already
        // carries its holder in the tag.
        if(convertView == null) {
            holder= new RoomnoticeAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_noticefile, parent, false);
            holder.tv_noticefile_type= (TextView) convertView.findViewById(R.id.tv_noticefile_type);
            holder.tv_noticefile_title= (TextView) convertView.findViewById(R.id.tv_noticefile_title);
            holder.tv_notice_address= (TextView) convertView.findViewById(R.id.tv_notice_address);
            holder.ll_tongzhi_all = convertView.findViewById(R.id.ll_tongzhi_all);
            holder.tv_notice_time = (TextView) convertView.findViewById(R.id.tv_notice_time);

            convertView.setTag(holder);
        }else{
            holder = (RoomnoticeAdapter.ViewHolder)convertView.getTag();
        }

        RoomnoticeBean.DataBean line = mSortFriends.get(position);

        if (TextUtils.isEmpty(line.getMess_scope())){
            holder.tv_noticefile_type.setText("");
        }else {
            holder.tv_noticefile_type.setText(line.getMess_scope());
        }
        if (TextUtils.isEmpty(line.getTitle())){
            holder.tv_noticefile_title.setText("");
        }else {
            holder.tv_noticefile_title.setText(line.getTitle());
        }
        // The third text view holds the sending department in this adapter; it is cleared when
        // empty so a recycled row shows nothing stale.
        if (TextUtils.isEmpty(line.getSend_userdept())){

            holder.tv_notice_address.setText("");
        }else {

            holder.tv_notice_address.setText(line.getSend_userdept());
        }
        if (TextUtils.isEmpty(line.getCreat_time())){
            holder.tv_notice_time.setText("");

        }else {
            holder.tv_notice_time.setText(line.getCreat_time());
        }

        // Attached again on each bind so the click reports this call's position rather than the
        // position the row first held.
        holder.ll_tongzhi_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickview.click_one(position);
            }
        });
        return convertView;
    }



    static class ViewHolder {
        TextView tv_noticefile_type;
        TextView tv_noticefile_title;
        TextView tv_notice_address;
        TextView tv_notice_time;
        LinearLayout ll_tongzhi_all;
    }

    /**
     * Row tap callback; position indexes the list last given to the constructor or setData.
     */
    public interface Clickview {
        void     click_one(int position);
    }
}
