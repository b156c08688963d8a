/*
 * Binds NoticefileBean.DataBean entries to item_noticefile rows and reports a tap on a whole row
 * through OnItemClickListener, identified by position. The same beans list drives both getCount
 * and getView, and setBeans replaces that list and redraws. Rows are recycled through a ViewHolder
 * kept in the view's tag. Every text view is cleared to "" when its field is empty, so reused rows
 * never show an earlier notice's data, and setListener must run before the first tap.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.almerel.weichat.bean.NoticefileBean;

import java.util.List;

public class NoticeFileAdapter extends BaseAdapter {

    private Context context;
    private List<NoticefileBean.DataBean> beans;
    /**
     * Must be set before any row is clicked, because the row handler calls it without checking.
     */
    private OnItemClickListener listener;

    public NoticeFileAdapter(Context context, List<NoticefileBean.DataBean> beans){
        this.context=context;
        this.beans=beans;
    }

    public void setListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * Replaces the list by reference and redraws, so getCount and getView read the new entries
     * from then on.
     */
    public void setBeans(List<NoticefileBean.DataBean> beans){
        this.beans=beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the DataBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_noticefile, parent, false);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_noticefile_type);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_noticefile_title);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_notice_address);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_tongzhi_all);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_notice_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is bounded by getCount, which reads this same list, so get stays in range.
        NoticefileBean.DataBean bean=beans.get(position);
        // mess_scope goes into the type label and send_userdept into the address label; any empty
        // value, including null, is shown as "".
        if (TextUtils.isEmpty(bean.getMess_scope())) {
            holder.typeView.setText("");
        } else {
            holder.typeView.setText(bean.getMess_scope());
        }
        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.titleView.setText("");
        } else {
            holder.titleView.setText(bean.getTitle());
        }
        if (TextUtils.isEmpty(bean.getSend_userdept())) {
            holder.addressView.setText("");
        } else {
            holder.addressView.setText(bean.getSend_userdept());
        }
        if (TextUtils.isEmpty(bean.getCreat_time())) {
            holder.timeView.setText("");
        } else {
            holder.timeView.setText(bean.getCreat_time());
        }
        // Rebinding replaces the recycled row's listener, so a tap reports the current position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });


        return convertView;
    }

    static class ViewHolder {
        TextView typeView;
        TextView titleView;
        TextView addressView;
        TextView timeView;
        LinearLayout itemLayout;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
