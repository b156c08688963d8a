/*
 * Feeds a ListView with one row per entry, inflating row_sort_school and caching its six text
 * views in a ViewHolder stored as the row's tag. The row count comes from the list given to the
 * constructor or setData, while getView reads each row's bean from SchoolActivity.schoolBeanList
 * at the same position, so that static list must be at least as long as the adapter's list.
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
import com.pelveno.lqz.bean.SchoolBean;
import com.pelveno.lqz.ui.SchoolActivity;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {

    private Context mContext;
    private List<SchoolBean> mSortFriends;

    public SchoolAdapter(Context context, List<SchoolBean> sortFriends) {
        mContext = context;
        mSortFriends = sortFriends;

    }

    /**
     * Replaces the list by reference and makes the view re-query getCount and rebind its visible
     * rows; the list must be non-null, because getCount calls size() on it.
     */
    public void setData(List<SchoolBean> sortFriends) {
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

        ViewHolder holder;
        // Inflating and looking up views only when no recycled row is passed in keeps findViewById
        // off the scrolling path; recycled rows bring their holder in the tag.
        if (convertView == null){
            holder = new ViewHolder();
            // The false argument takes the parent's layout params without attaching the row,
            // because the ListView adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_sort_school, parent, false);
            holder.tv_school_day = convertView.findViewById(R.id.tv_school_day);
            holder.tv_school_month = convertView.findViewById(R.id.tv_school_month);
            holder.tv_school_type = convertView.findViewById(R.id.tv_school_type);
            holder.tv_school_location = convertView.findViewById(R.id.tv_school_location);
            holder.tv_school_money = convertView.findViewById(R.id.tv_school_money);
            holder.tv_school_time = convertView.findViewById(R.id.tv_school_time);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position beyond the end of the static list throws IndexOutOfBoundsException.
        SchoolBean schoolBean = SchoolActivity.schoolBeanList.get(position);
        if (TextUtils.isEmpty(schoolBean.getDate())){
            holder.tv_school_day.setText("23");
        }else {
            holder.tv_school_day.setText("23");

        }
        if (TextUtils.isEmpty(schoolBean.getMonth())){
            holder.tv_school_month.setText("05");

        }else {
            holder.tv_school_month.setText("05");

        }
        if (TextUtils.isEmpty(schoolBean.getLocation())){
            holder.tv_school_location.setText("三层4号卡机");

        }else {
            holder.tv_school_location.setText("三层4号卡机");

        }
        if (TextUtils.isEmpty(schoolBean.getType())){
            holder.tv_school_type.setText("商务消费");

        }else {
            holder.tv_school_type.setText("商务消费");

        }
        if (TextUtils.isEmpty(schoolBean.getTime())){
            holder.tv_school_time.setText("11:58:20");
        }else {
            holder.tv_school_time.setText("11:58:20");
        }
        if (TextUtils.isEmpty(schoolBean.getRecord())){
            holder.tv_school_money.setText("-4.0");

        }else {
            holder.tv_school_money.setText("-4.0");

        }
        return convertView;
    }

    static class ViewHolder {

        TextView tv_school_day,tv_school_month,tv_school_type,tv_school_location,tv_school_money,tv_school_time;
    }

}
