/*
 * Shows subscription rows from a DingyueBean result list, each with a name, a description, an icon
 * loaded asynchronously and a label that switches between "已订阅" and "订阅". Tapping the label on an
 * optional entry either subscribes at once or unsubscribes after a confirmation dialog. The label
 * is changed locally before SubscribeListener is told. Entries whose ismandatory is "1" always
 * show "已订阅" and fire no callback when tapped. The click handler reads the label text itself as
 * the state, so the label a row shows decides which action a tap performs.
 */
package com.almerel.weichat.adapter;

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

import com.evmevio.weichat.MyApplication;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.RetrofitBean.DingyueBean;
import com.almerel.weichat.util.BitmapLoader;
import com.almerel.weichat.view.CircleImageView;
import com.almerel.weichat.view.HeadView;

public class SubscribeAdapter extends BaseAdapter {

    private Context context;
    private DingyueBean data;
    /**
     * Supplied only through the constructor; it must be non-null, because the subscribe and
     * unsubscribe paths call it directly.
     */
    private SubscribeListener listener;

    public SubscribeAdapter(Context context, DingyueBean data, SubscribeListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The row count is the size of data's result list, read on each call; there is no setter
        // for new data, so changes must go into this same result list, followed by
        // notifyDataSetChanged.
        return data.getResult().size();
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.row_sort_platform, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.nick_name_tv_two);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatar_img_two);
            holder.avatarSView = (HeadView) convertView.findViewById(R.id.avatar_imgS_two);
            holder.descView = (TextView) convertView.findViewById(R.id.des_tv_two);
            holder.subscribeView = (TextView) convertView.findViewById(R.id.tv_dingyue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that the click and bitmap callbacks below can capture this row's entry.
        final DingyueBean.ResultBean result = data.getResult().get(position);
        if (TextUtils.isEmpty(result.getName())) {
            holder.nameView.setText("");
        } else {
            holder.nameView.setText(result.getName());
        }

        if (TextUtils.isEmpty(result.getDescription())) {
            holder.descView.setText("");
        } else {
            holder.descView.setText(result.getDescription());
        }

        // Label on bind: mandatory entries and entries whose isSubscribe is "1" show "已订阅", and
        // all others show "订阅". Both flags are compared with "1", so any other string counts as
        // off.
        if(result.getIsmandatory().equals("1")){
            holder.subscribeView.setText("已订阅");
        }else{
            if(result.getIsSubscribe().equals("1")){
                holder.subscribeView.setText("已订阅");
            }else{
                holder.subscribeView.setText("订阅");
            }
        }

        // A final copy of holder lets the anonymous listeners below reach this row's views.
        final ViewHolder finalHolder = holder;
        holder.subscribeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Mandatory entries cannot be toggled: a tap only restores the subscribed label,
                // and no callback fires.
                if(result.getIsmandatory().equals("1")){
                    finalHolder.subscribeView.setText("已订阅");
                }else{
                    // The current label text, not the bean, picks the action. After a local
                    // toggle, the next tap therefore acts on what the user sees, even though the
                    // bean's isSubscribe is unchanged.
                    if(finalHolder.subscribeView.getText().toString().equals("已订阅")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("确定取消订阅？");
                        // Not cancelable, so the user must pick one of the two buttons.
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The label flips before the callback, so the row shows "订阅"
                                // whatever the listener then does with the request.
                                finalHolder.subscribeView.setText("订阅");
                                listener.onUnsubscribe(position, v);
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
                        dialog.show();
                    }else{
                        // Subscribing needs no confirmation: the label flips, and onSubscribe is
                        // called at once with the position and the tapped view.
                        finalHolder.subscribeView.setText("已订阅");
                        listener.onSubscribe(position, v);
                    }
                }
            }
        });

        // The callback sets the icon on this row's avatar if the row still shows this icon. Nothing clears the previous image
        // first, so a recycled row shows its earlier icon until the callback runs.
        finalHolder.iconUrl = result.getIcon();
        MyApplication.getInstance().getBitmapLoader().loadBitmap(result.getIcon(), new BitmapLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (TextUtils.equals(finalHolder.iconUrl, result.getIcon())) {
                    finalHolder.avatarView.setImageBitmap(bitmap);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        CircleImageView avatarView;
        TextView nameView;
        TextView subscribeView;
        TextView descView;
        TextView spareView;
        TextView spareView2;
        HeadView avatarSView;
        HeadView spareHeadView;
        /**
         * For example, a row bound at position 2 and then rebound at 7 before 2's bitmap arrives
         * holds 7's URL, so 2's bitmap is dropped.
         */
        String iconUrl;
    }

    /**
     * Both callbacks fire after the label has already been changed, and they receive the position
     * and the tapped label view.
     */
    public interface SubscribeListener {
        void onSubscribe(int position, View v);
        void onUnsubscribe(int position, View v);
    }
}
