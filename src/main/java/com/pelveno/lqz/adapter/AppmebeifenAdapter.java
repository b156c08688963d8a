/*
 * Variant of the app-entry adapter with its own row layout that shows each entry's name and its
 * first image loaded with Glide. Rows cache their views in AppmeAdapter's ViewHolder class rather
 * than in the nested one declared here.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.AppBean;

import java.util.List;

public class AppmebeifenAdapter  extends BaseAdapter {

    private Context mContext;
    private List<AppBean.DataBean> mSortFriends;
    public AppmebeifenAdapter(Context context, List<AppBean.DataBean> sortFriends) {
        mContext = context;
        mSortFriends = sortFriends;
    }

    /**
     * Swaps in the caller's list by reference and redraws every row.
     */
    public void setData(List<AppBean.DataBean> sortFriends){

        this.mSortFriends=sortFriends;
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
        // Rows store AppmeAdapter.ViewHolder in their tag, so the cast on reuse must name that
        // same class.
        AppmeAdapter.ViewHolder holder = null;
        if(convertView==null){
            holder = new AppmeAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appmebeifen, parent,false);
            holder.iv_appme_tu = (ImageView) convertView.findViewById(R.id.iv_appme_tubeifen);
            holder.tv_appme_name = (TextView) convertView.findViewById(R.id.tv_appme_namebeifen);
            convertView.setTag(holder);
        }else{
            holder = (AppmeAdapter.ViewHolder) convertView.getTag();

        }
        AppBean.DataBean line = mSortFriends.get(position);

        // Empty names clear the text so recycled rows show no old label.
        if (TextUtils.isEmpty(line.getName())){
            holder.tv_appme_name.setText("");
        } else {
            holder.tv_appme_name.setText(line.getName());
        }

        // Glide is tied to mContext's lifecycle and replaces any earlier request on the same
        // ImageView, so a recycled row receives only its latest image.
        Glide.with(mContext).load("http://platform.school.example:8088/platform/dl" + line.getFirstimg()).into(holder.iv_appme_tu);

        return convertView;
    }

    static class ViewHolder {
        ImageView iv_appme_tu;
        TextView tv_appme_name;

    }

}
