/*
 * List adapter for check records: each row shows a record's check position, check option and
 * qzdate, plus its qz value. The record's img flag picks how qz appears: with 0 it is set as text
 * and the image view is hidden, with 1 it is loaded into the image view with Glide and the text
 * view is hidden. Rows cache their five views in a ViewHolder kept in the row tag.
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
import com.pelveno.lqz.bean.BanliclickBean;

import java.util.List;

public class BanliclickAdapter extends BaseAdapter {

    private Context mContext;
    private List<BanliclickBean.DataBean.CheckBean> mSortFriends;
    public BanliclickAdapter(Context context, List<BanliclickBean.DataBean.CheckBean> sortFriends) {
        mContext = context;
        mSortFriends = sortFriends;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<BanliclickBean.DataBean.CheckBean> sortFriends){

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
        BanliclickAdapter.ViewHolder holder = null;
        // A fresh row inflates the layout and caches its views; a recycled row reuses them, so
        // every field below is rewritten on each bind.
        if(convertView==null){
            holder = new BanliclickAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_banliclick, parent,false);
            holder.tv_banliclick_name=convertView.findViewById(R.id.tv_banliclick_name);
            holder.tv_banliclick_opinion=convertView.findViewById(R.id.tv_banliclick_opinion);
            holder.tv_banliclick_time=convertView.findViewById(R.id.tv_banliclick_time);
            holder.tv_banliclick_qianzi=convertView.findViewById(R.id.tv_banliclick_qianzi);
            holder.iv_banliclick_qianzi=convertView.findViewById(R.id.iv_banliclick_qianzi);

            convertView.setTag(holder);
        }else{
            holder = (BanliclickAdapter.ViewHolder) convertView.getTag();

        }
        BanliclickBean.DataBean.CheckBean line = mSortFriends.get(position);

        // Each text field falls back to an empty string so a recycled row does not keep the
        // previous record's text.
        if (TextUtils.isEmpty(line.getCheckPosition())){
            holder.tv_banliclick_name.setText("");
        } else {
            holder.tv_banliclick_name.setText(line.getCheckPosition());
        }

        if (TextUtils.isEmpty(line.getCheckOption())){
            holder.tv_banliclick_opinion.setText("");
        } else {
            holder.tv_banliclick_opinion.setText(line.getCheckOption());
        }

        if (TextUtils.isEmpty(line.getQzdate())){
            holder.tv_banliclick_time.setText("");
        } else {
            holder.tv_banliclick_time.setText(line.getQzdate());
        }

       // Visibility is set in both branches so a row recycled from the other mode swaps views; for
       // example, a row that showed an image for img 1 hides it when rebound to an img 0 record.
       if (line.getImg()==0){
           holder.tv_banliclick_qianzi.setVisibility(View.VISIBLE);
           holder.iv_banliclick_qianzi.setVisibility(View.GONE);
           holder.tv_banliclick_qianzi.setText(line.getQz());
       }else if (line.getImg()==1){
           holder.tv_banliclick_qianzi.setVisibility(View.GONE);
           holder.iv_banliclick_qianzi.setVisibility(View.VISIBLE);
           // Here qz is the Glide load source; Glide replaces any earlier request on this
           // ImageView, so a recycled row shows only the current record's image.
           Glide.with(mContext).load(line.getQz()).into(holder.iv_banliclick_qianzi);
       }


        return convertView;
    }

    static class ViewHolder {

        TextView tv_banliclick_name;
        TextView tv_banliclick_opinion;
        TextView tv_banliclick_time;
        TextView tv_banliclick_qianzi;
        ImageView iv_banliclick_qianzi;

    }

}
