/*
 * Backs a grid of app shortcuts: each cell shows an app's name and icon and, when tapped, opens a
 * screen chosen from the app's way name and code. getView reuses inflated cells through
 * AppViewHolder and starts an asynchronous icon load through the application-wide image loader.
 * The view's tag guards that load so a recycled cell never shows an icon meant for another row.
 * The access token and username given to the constructor are used only to build the query of H5
 * links. The list is held by reference and may be null, in which case the grid is empty.
 */
package com.almerel.weichat.adapter;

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
import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.ui.AllappActivity;
import com.almerel.weichat.ui.found.TeacherEvaluateActivity;
import com.pelveno.lqz.ui.index.ApprovalActivity;
import com.pelveno.lqz.ui.index.FilenoticeActivity;
import com.pelveno.lqz.ui.index.IndexActivity;
import com.pelveno.lqz.ui.index.NoticefileActivity;
import com.pelveno.lqz.ui.other.CeActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.util.ImageLoader.ImageLoadListener;

import java.util.List;

public class AppGridAdapter2 extends BaseAdapter {

    private Context context;
    private List<AppBean.DataBean> appList;
    private String accessToken, username;

    public AppGridAdapter2(Context context, List<AppBean.DataBean> dataBeans, String accessToken, String username) {
        this.context = context;
        this.accessToken = accessToken;
        this.username = username;
        this.appList = dataBeans;
    }

    public void setListener(AppClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stored through setListener but never called in this file; taps are handled directly in
     * getView.
     */
    public AppClickListener listener;

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be shown before data arrives.
        if (appList == null) {
            return 0;
        }
        return appList.size();
    }

    @Override
    public Object getItem(int position) {
        if (appList == null) {
            return null;
        }
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final AppViewHolder holder;
        // A null view means nothing can be recycled, so the cell is inflated once and its child
        // lookups are cached in the tag; otherwise the cached holder is reused.
        if (view == null) {
            holder = new AppViewHolder();
            // Inflated with no parent, so the layout params of the item's root are not resolved
            // against the grid.
            view = LayoutInflater.from(context).inflate(R.layout.gridviewgridviewitem, null, false);
            holder.nameTv = view.findViewById(R.id.tv_appgrid_name);
            holder.iconIv = view.findViewById(R.id.iv_appgrid_tu);
            holder.container=view.findViewById(R.id.ll_allapp);
            view.setTag(holder);
        } else {
            holder = (AppViewHolder) view.getTag();
        }

        if (appList != null) {
            final AppBean.DataBean bean = appList.get(position);
            if (holder.nameTv != null) {
                holder.nameTv.setText(bean.getName());
            }
            final String iconUrl = "http://platform.campus.example:8088/platform/dl" + bean.getAppimg();
            // The tag records which URL this cell wants now; rebinding a recycled cell replaces
            // it, so a late callback for the old URL fails the check below.
            holder.iconIv.setTag(iconUrl);
            // Blanks the previous icon so a recycled cell shows nothing until its own bitmap
            // arrives.
            holder.iconIv.setImageBitmap(null);
            MyApplication.getInstance().getImageLoader().loadImage(iconUrl,new ImageLoadListener() {
                @Override
                public void loadImage(Bitmap bitmap) {
                    // Example: a cell bound to app A and then rebound to app B carries B's URL in
                    // its tag, so when A's bitmap arrives the equals check fails and it is
                    // dropped.
                    if (iconUrl.equals(holder.iconIv.getTag())) {
                        holder.iconIv.setImageBitmap(bitmap);
                    }
                }
            });
            // The listener is replaced on every bind, so the closure always holds the bean of the
            // current position.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The way name picks the kind of launch, and for native apps the code
                        // picks the screen; a code or way name not listed here makes the tap do
                        // nothing.
                        if (bean.getWayName().equals("APP原生")) {
                            if (bean.getCode().equals("approval")) {
                                Intent intent = new Intent(context, ApprovalActivity.class);
                                context.startActivity(intent);
                            } else if (bean.getCode().equals("schedule")) {
                                Intent intent = new Intent(context, IndexActivity.class);
                                // schedule and onduty both open IndexActivity, and the ontype
                                // extra tells it which view to show.
                                intent.putExtra("ontype", "schedule");
                                context.startActivity(intent);
                            } else if (bean.getCode().equals("notice")) {
                                Intent intent = new Intent(context, NoticefileActivity.class);
                                context.startActivity(intent);
                            } else if (bean.getCode().equals("file")) {
                                Intent intent = new Intent(context, FilenoticeActivity.class);
                                context.startActivity(intent);
                            } else if (bean.getCode().equals("onduty")) {
                                Intent intent = new Intent(context, IndexActivity.class);
                                intent.putExtra("ontype", "onduty");
                                context.startActivity(intent);
                            } else if (bean.getCode().equals("all")) {
                                Intent intent = new Intent(context, AllappActivity.class);
                                context.startActivity(intent);
                            } else if (bean.getCode().equals("jspj")) {
                                Intent intent = new Intent(context, TeacherEvaluateActivity.class);
                                context.startActivity(intent);
                            }
                        } else if (bean.getWayName().equals("原生应用模板")) {
                            Intent intent = new Intent(context, CeActivity.class);
                            // Template apps all open CeActivity, which receives the app id to tell
                            // them apart.
                            intent.putExtra("appid", bean.getAppid());
                            context.startActivity(intent);
                        } else if (bean.getWayName().equals("H5")) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            // Appends the token, the username and terminal=3 as a query: a url "u"
                            // becomes "u?access_token=T&username=N&terminal=3".
                            intent.putExtra("url", bean.getUrl() + "?access_token=" + accessToken + "&username=" + username + "&terminal=3");
                            context.startActivity(intent);
                        }


                }
            });
        }


        return view;
    }

    /**
     * Caches the three child views of a cell so findViewById runs only when the cell is inflated.
     */
    private class AppViewHolder {
        ImageView iconIv;
        TextView nameTv;
        LinearLayout container;
    }

    public interface AppClickListener {
        void onAppClick(final int position);
    }

}
