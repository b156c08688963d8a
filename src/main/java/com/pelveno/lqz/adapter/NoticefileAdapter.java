/*
 * Feeds a ListView of notice rows from NoticefileBean.DataBean entries, putting scope, title,
 * creating user and creation time into the item_noticefile layout, with empty text for empty
 * fields. A tap on a row's container is passed as the row position to the Clickview registered
 * through setFace, so setFace must be called before any row is tapped. setData replaces the list
 * reference and triggers a redraw, and getView recycles rows through the ViewHolder kept in each
 * row's tag.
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
import com.pelveno.lqz.bean.NoticefileBean;

import java.util.List;

public class NoticefileAdapter extends BaseAdapter {
    private List<NoticefileBean.DataBean> mSortFriends;
    private Context mContext;
    private Clickview clickview;
    /**
     * Registers the tap receiver; until this is called clickview stays null and a row tap throws
     * NullPointerException.
     */
    public void setFace(Clickview clickview) {
        this.clickview = clickview;
    }

    public NoticefileAdapter(Context mContext, List<NoticefileBean.DataBean> sortFriends) {
        this.mContext = mContext;
        this.mSortFriends = sortFriends;
    }
    /**
     * Keeps the given list itself, not a copy; null is not allowed, because getCount reads its
     * size on the next layout pass.
     */
    public void setData(List<NoticefileBean.DataBean> sortFriends) {
        this.mSortFriends = sortFriends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position itself, not the DataBean; callers look the entry up in their own
        // list by that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the five view lookups happen only for a new row; a recycled convertView
        // already carries its holder in the tag.
        if(convertView == null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_noticefile, parent, false);
            holder.tv_noticefile_type= (TextView) convertView.findViewById(R.id.tv_noticefile_type);
            holder.tv_noticefile_title= (TextView) convertView.findViewById(R.id.tv_noticefile_title);
            holder.tv_notice_address= (TextView) convertView.findViewById(R.id.tv_notice_address);
            holder.ll_tongzhi_all = convertView.findViewById(R.id.ll_tongzhi_all);
            holder.tv_notice_time = (TextView) convertView.findViewById(R.id.tv_notice_time);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        NoticefileBean.DataBean line = mSortFriends.get(position);

        // Every field is set in both branches, with empty text for empty values, so a recycled row
        // does not keep the previous item's text.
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
        if (TextUtils.isEmpty(line.getCreat_user())){

            holder.tv_notice_address.setText("");
        }else {

            holder.tv_notice_address.setText(line.getCreat_user());
        }
        if (TextUtils.isEmpty(line.getCreat_time())){
            holder.tv_notice_time.setText("");

        }else {
            holder.tv_notice_time.setText(line.getCreat_time());
        }

        // A new listener is attached on every bind so it captures this call's position; a recycled
        // row therefore reports the item it currently shows, not the one it was first inflated
        // for.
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
     * Row tap callback; position is the adapter index, matching the index into the list last given
     * to the constructor or setData.
     */
    public interface Clickview {
        void     click_one(int position);
    }
}
