/*
 * A ListView adapter that shows live entries, one row per LiveBean.DataBean, with a title, a
 * creation time, a count and an image loaded by Glide. Rows reuse inflated views through a
 * ViewHolder kept in the view's tag. A tap on a row's container hands that row's position to the
 * kclicks listener given at construction. setData swaps in a new list and triggers a redraw.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.LiveBean;
import com.pelveno.lqz.view.CircleImageView;
import com.pelveno.lqz.view.HeadView;

import java.util.List;

public class LiveAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is stored by reference, and getCount reads its size, so it must not be null.
     */
    private List<LiveBean.DataBean> mSortFriends;
    private kclicks clickListener;

    public LiveAdapter(Context context, List<LiveBean.DataBean> friends, kclicks clickListener) {
        mContext = context;
        this.mSortFriends = friends;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the ListView asks getCount
     * and getView again.
     */
    public void setData(List<LiveBean.DataBean> friends) {
        this.mSortFriends = friends;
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
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in a ViewHolder on the tag. Otherwise the cached holder is reused, so
        // findViewById runs only once per row view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_sort_live, parent, false);
            viewHolder.nick_name_live = (TextView) convertView.findViewById(R.id.nick_name_live);
            viewHolder.tv_time_live = (TextView) convertView.findViewById(R.id.tv_time_live);
            viewHolder.tv_count_live = (TextView) convertView.findViewById(R.id.tv_count_live);
            viewHolder.avatar_img_two = (ImageView) convertView.findViewById(R.id.avatar_img_two);
            viewHolder.ll_live_all = (LinearLayout) convertView.findViewById(R.id.ll_live_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final LiveBean.DataBean line = mSortFriends.get(position);
        // Every field is set on each bind, even to empty text, so a recycled row never keeps
        // values from its previous position.
        if (TextUtils.isEmpty(line.getTitle())) {
            viewHolder.nick_name_live.setText("");
        } else {
            viewHolder.nick_name_live.setText(line.getTitle());
        }
        if(TextUtils.isEmpty(line.getCreateTime())){
            viewHolder.tv_time_live.setText("");
        }else {
            viewHolder.tv_time_live.setText(line.getCreateTime());
        }
        // A zero count shows "0". Any other number, including a negative one, is shown as its
        // decimal text.
        if(line.getLiveNum()==0){
            viewHolder.tv_count_live.setText("0");
        }else {
            viewHolder.tv_count_live.setText(""+line.getLiveNum());
        }
        Glide.with(mContext).load(line.getImage()).into(viewHolder.avatar_img_two);

        // The listener is set again on every bind, so the captured position matches the row's
        // current item. clickListener must be non-null when a row is tapped.
        viewHolder.ll_live_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.clickone(position);
            }
        });
        return convertView;
    }

    //实现接口，去交互
    public interface kclicks {
        void clickone(int position);
    }

    static class ViewHolder {
        HeadView avatar_imgS;
        CircleImageView avatar_img;
        HeadView btnDelete_zdy_dian;
        TextView nick_name_live, tv_time_live, tv_count_live;
        TextView tv_xing_position;
        ImageView avatar_img_two;
        LinearLayout ll_live_all;
    }
}
