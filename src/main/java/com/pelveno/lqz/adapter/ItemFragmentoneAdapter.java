/*
 * Binds course rows from a list of StudythridBean.ResultBean: name and introduction text plus a
 * picture loaded with Glide. A tap anywhere on the row is reported through klickinview.click_two
 * with the row position. setData replaces the list and redraws. setFace must supply the callback
 * before the first tap, since the listener calls it without a null check.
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
import com.pelveno.lqz.bean.RetrofitBean.StudythridBean;

import java.util.List;

public class ItemFragmentoneAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * getCount and getView read this directly, so it must be non-null.
     */
    private List<StudythridBean.ResultBean> mSortFriends;

    public ItemFragmentoneAdapter(Context context, List<StudythridBean.ResultBean> list) {
        this.mContext = context;
        this.mSortFriends = list;

    }

    public klickinview clickinview;

    public interface klickinview {
        void click_two(int postion);

    }

    public void setFace(klickinview clickinview) {
        this.clickinview = clickinview;

    }

    public void setData(List<StudythridBean.ResultBean> data) {
        mSortFriends = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the course bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        //复用view中存在tag对象,绑定到viewholder中
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated against the parent without attaching, so the XML layout params are kept.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course_listone, parent, false);
            viewHolder.iv_item_picture = (ImageView) convertView.findViewById(R.id.iv_item_picture);
            viewHolder.tv_item_titletwo = (TextView) convertView.findViewById(R.id.tv_item_titletwo);
            viewHolder.tv_item_plantlam = (TextView) convertView.findViewById(R.id.tv_item_plantlam);
            viewHolder.tv_item_count = (TextView) convertView.findViewById(R.id.tv_item_count);
            viewHolder.ll_itemstudy_all = (LinearLayout) convertView.findViewById(R.id.ll_itemstudy_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StudythridBean.ResultBean course = mSortFriends.get(position);

        // Text is cleared when empty because a recycled row would otherwise keep the previous
        // course's name or introduction.
        if (TextUtils.isEmpty(course.getName())) {
            viewHolder.tv_item_titletwo.setText("");
        } else {
            viewHolder.tv_item_titletwo.setText(course.getName());
        }
        if (TextUtils.isEmpty(course.getIntroduction())) {
            viewHolder.tv_item_plantlam.setText("");
        } else {
            viewHolder.tv_item_plantlam.setText(course.getIntroduction());
        }

        // Glide replaces any earlier request on this ImageView, so a recycled row does not later
        // receive the previous course's picture.
        Glide.with(mContext).load(course.getPicture()).into(viewHolder.iv_item_picture);


        // Re-attached on every bind, so the reported position is the current row's.
        viewHolder.ll_itemstudy_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickinview.click_two(position);

            }
        });

        return convertView;
    }

    /**
     * Caches the row views found at inflation, so rebinding skips findViewById.
     */
    static class ViewHolder {
        ImageView iv_item_picture;
        LinearLayout ll_itemstudy_all;
        TextView tv_approval_dangqianname;
        TextView tv_approval_shangname;
        TextView tv_approval_name;
        TextView tv_approval_starttime;
        TextView tv_approval_endtime;
        TextView tv_approval_counttime;
        TextView tv_item_titletwo;
        TextView tv_item_plantlam;
        TextView tv_item_count;
    }
}
