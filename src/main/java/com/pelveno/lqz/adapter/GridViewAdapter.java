/*
 * Feeds a grid of app tiles from a list of AppBean.DataBean items. getView binds each tile's name
 * and icon, then attaches a click listener that opens a screen chosen by the item's wayName and
 * code. Icons are fetched through the ImageLoader held by MyApplication. The ImageView's tag is
 * used to drop results that arrive after the tile has been recycled. The token and workId passed
 * to the constructor are used only to build the query string for H5 items.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.ui.AllappActivity;
import com.pelveno.lqz.ui.index.ApprovalActivity;
import com.pelveno.lqz.ui.index.FilenoticeActivity;
import com.pelveno.lqz.ui.index.IndexActivity;
import com.pelveno.lqz.ui.index.NoticefileActivity;
import com.pelveno.lqz.ui.other.CeActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.util.ImageLoader;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    /**
     * Used both to inflate tiles and as the starting context for every activity launched from a
     * tile.
     */
    private Context mContext;
    private String token;
    private String workId;
    /**
     * May be null: getCount then reports 0 and getItem returns null, so no tile is bound.
     */
    private List<AppBean.DataBean> mList;

    public GridViewAdapter(Context context, List<AppBean.DataBean> list, String token, String workid) {
        this.mContext = context;
        this.token = token;
        this.workId = workid;
        this.mList = list;

    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Inflated with a null root, so the layout_* attributes of the XML root are ignored.
            // The holder is cached in the view's tag for later reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridviewgridviewitem, null, false);
            mViewHolder.TextView = (TextView) convertView.findViewById(R.id.tv_appgrid_name);
            mViewHolder.iv_appgrid_tu = (ImageView) convertView.findViewById(R.id.iv_appgrid_tu);
            mViewHolder.ll_allapp = (LinearLayout) convertView.findViewById(R.id.ll_allapp);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        if (mList != null) {
            final AppBean.DataBean appBean = mList.get(position);
            if (mViewHolder.TextView != null) {
                mViewHolder.TextView.setText(appBean.getName());
            }
            ViewHolder finalHolder = mViewHolder;
            // The icon URL is the fixed server prefix followed by appimg; for example, appimg
            // "/a.png" gives the prefix plus "/a.png". The same string serves as the tag and as
            // the load key.
            final String imgUrl = "http://server.example:8088/platform/dl" + appBean.getAppimg();
            mViewHolder.iv_appgrid_tu.setTag(imgUrl);
            // Clearing the bitmap keeps a recycled tile from showing the previous item's icon
            // while the new one loads.
            mViewHolder.iv_appgrid_tu.setImageBitmap(null);
            MyApplication.getInstance().getImageLoader().loadImage(imgUrl, new ImageLoader.ImageLoadListener() {
                @Override
                public void loadImage(Bitmap bmp) {

                    // The tag is compared when the bitmap arrives. If the tile has been rebound to
                    // another URL in the meantime, this older bitmap is discarded.
                    if (imgUrl.equals(finalHolder.iv_appgrid_tu.getTag())) {
                        finalHolder.iv_appgrid_tu.setImageBitmap(bmp);
                    }
                }
            });
            // A new listener is attached on every bind so it captures the current appBean, not the
            // one the recycled view last showed.
            mViewHolder.ll_allapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items with wayName "APP原生" are routed by code. A code outside the six listed
                    // does nothing, and so does a wayName other than the three handled.
                    if (appBean.getWayName().equals("APP原生")) {
                        if (appBean.getCode().equals("approval")) {
                            Intent intent = new Intent(mContext, ApprovalActivity.class);

                            mContext.startActivity(intent);
                        } else if (appBean.getCode().equals("schedule")) {
                            // "schedule" and "onduty" both open IndexActivity and differ only in
                            // the "ontype" extra.
                            Intent intent = new Intent(mContext, IndexActivity.class);
                            intent.putExtra("ontype", "schedule");
                            mContext.startActivity(intent);
                        } else if (appBean.getCode().equals("notice")) {
                            Intent intent = new Intent(mContext, NoticefileActivity.class);

                            mContext.startActivity(intent);
                        } else if (appBean.getCode().equals("file")) {
                            Intent intent = new Intent(mContext, FilenoticeActivity.class);
                            mContext.startActivity(intent);
                        } else if (appBean.getCode().equals("onduty")) {
                            Intent intent = new Intent(mContext, IndexActivity.class);
                            intent.putExtra("ontype", "onduty");
                            mContext.startActivity(intent);
                        } else if (appBean.getCode().equals("all")) {

                            Intent intent = new Intent(mContext, AllappActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else if (appBean.getWayName().equals("原生应用模板")) {
                        Intent intent = new Intent(mContext, CeActivity.class);

                        intent.putExtra("appid", appBean.getAppid());
                        mContext.startActivity(intent);
                    } else if (appBean.getWayName().equals("H5")) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // For example, url "u", token "t" and workId "w" yield
                        // "u?access_token=t&username=w&terminal=3".
                        intent.putExtra("url", appBean.getUrl() + "?access_token=" + token + "&username=" + workId + "&terminal=3");
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        return convertView;
    }

    public clickinview clickinview;

    public interface clickinview {
        void click_icon(int postion);
    }


    public void setFace(clickinview clickinview) {
        this.clickinview = clickinview;
    }

    /**
     * Holds the three tile views found once at inflation, so rebinding skips findViewById.
     */
    private class ViewHolder {
        TextView TextView;
        ImageView iv_appgrid_tu;
        LinearLayout ll_allapp;

    }
}
