/*
 * Shows subscribable platform entries from a DingyueBean's result list in row_sort_platform rows,
 * each with a name, a description, a subscribe toggle and a round icon. The toggle's own text is
 * the state the click handler reads. Mandatory rows always show the subscribed label and do
 * nothing else. A subscribed row asks for confirmation before calling click_cancel, and any other
 * row is marked subscribed at once and calls click_ding. Icons load asynchronously through the
 * application's ImageLoader, with the URL kept in the view tag so that a late result for a
 * recycled row is dropped. The data is fixed at construction, since there is no setter.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.RetrofitBean.DingyueBean;
import com.pelveno.lqz.util.ImageLoader;
import com.pelveno.lqz.view.CircleImageView;
import com.pelveno.lqz.view.HeadView;

public class PlatformAdapter extends BaseAdapter {
    private DingyueBean mSortFriends;
    private Context mContext;
    /**
     * Takes the clickinview receiver up front, so both toggle callbacks have a target from the
     * first bind; it must not be null.
     */
    public PlatformAdapter(Context mContext, DingyueBean sortFriends, clickinview clickinview) {
        this.mContext = mContext;
        this.mSortFriends = sortFriends;
        this.clickinview = clickinview;
    }
    private clickinview clickinview;

    /**
     * flag receives the row position and view the tapped toggle; click_cancel fires only from the
     * confirm button of the cancel dialog, and click_ding fires on a tap of a row that is neither
     * mandatory nor showing the subscribed label.
     */
    public interface clickinview{
        void click_cancel(int flag,View view);
        void click_ding(int flag,View view);
    }



    @Override
    public int getCount() {
        // getResult() must be non-null; the row count is the size of that list.
        return mSortFriends.getResult().size();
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
        if(convertView == null) {
            holder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_sort_platform, parent, false);
            holder.nick_name_tv= (TextView) convertView.findViewById(R.id.nick_name_tv_two);
            holder.avatar_img= (CircleImageView) convertView.findViewById(R.id.avatar_img_two);
            holder.avatar_imgS= (HeadView) convertView.findViewById(R.id.avatar_imgS_two);
            holder.des_tv_two= (TextView) convertView.findViewById(R.id.des_tv_two);
            holder.tv_dingyue= (TextView) convertView.findViewById(R.id.tv_dingyue);


            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // The cast assumes every entry in the result list is a ResultBean; the variable is final
        // so the click listener below can read it.
        final DingyueBean.ResultBean line = (DingyueBean.ResultBean) mSortFriends.getResult().get(position);

        if (TextUtils.isEmpty(line.getName())){
            holder.nick_name_tv.setText("");
        }else {
            holder.nick_name_tv.setText(line.getName());
        }
        if (TextUtils.isEmpty(line.getDescription())){
            holder.des_tv_two.setText("");
        }else {
            holder.des_tv_two.setText(line.getDescription());
        }

        // Ismandatory is checked first, so a mandatory row shows the subscribed label even when
        // IsSubscribe is not "1"; both getters must return non-null, since equals is called on
        // their results.
        if (line.getIsmandatory().equals("1")){
            holder.tv_dingyue.setText("已订阅");
        }else if (line.getIsSubscribe().equals("1")){
            holder.tv_dingyue.setText("已订阅");
        }else {

            holder.tv_dingyue.setText("订阅");
        }

        // A final copy of the holder lets the anonymous listeners below reach this row's views.
        final ViewHolder holder1 = holder;

        holder.tv_dingyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler checks mandatory again and only rewrites the label, so tapping a
                // mandatory row never opens the dialog or calls back.
                if (line.getIsmandatory().equals("1")){

                    holder1.tv_dingyue.setText("已订阅");

                }else if (holder1.tv_dingyue.getText().toString().equals("已订阅")) {
                    // The current label, not the bean's IsSubscribe, decides this branch, so a row
                    // toggled here keeps its new state until getView binds it again from the bean.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("确定取消订阅？");
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //设置确定按钮
                            holder1.tv_dingyue.setText("订阅");
                            // The label is flipped before the callback, so the row shows the
                            // unsubscribed label whatever click_cancel does; v is the toggle view
                            // from the outer click.
                            clickinview.click_cancel(position,v);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    });
                    // With setCancelable(false) the dialog can only be closed through its two
                    // buttons.
                    dialog.show();
                }else {
                    // Same order as the cancel path: the label changes to subscribed first, then
                    // click_ding is told the position.
                    holder1.tv_dingyue.setText("已订阅");
                    clickinview.click_ding(position,v);

                }
            }
        });
        /**
         * 圆形图片
         * 先初始化图片加载器，在加载图片
         */
        final String iconUrl = line.getIcon();
        // Tagging the icon view with its URL lets the callback tell whether the row was rebound in
        // the meantime; if this row is recycled for another entry before the bitmap arrives, the
        // tag holds the newer URL and the stale bitmap is not set.
        holder1.avatar_img.setTag(iconUrl);
        MyApplication.getInstance().getImageLoader().loadImage(iconUrl, new ImageLoader.ImageLoadListener() {
            @Override
            public void loadImage(Bitmap bmp) {
                if (TextUtils.equals(iconUrl, (String) holder1.avatar_img.getTag())) {
                    holder1.avatar_img.setImageBitmap(bmp);
                }
            }
        });

        return convertView;
    }



    static class ViewHolder {
        TextView nick_name_tv;
        CircleImageView avatar_img;
        HeadView avatar_imgS;
        HeadView btnDelete_zdy_dian;
        TextView des_tv_two;
        TextView sp_xing_area;
        TextView tv_xing_position;
        TextView tv_dingyue;
    }

}
