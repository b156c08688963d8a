/*
 * Lists subscription channels from a DingyueBean, each row showing the channel's name,
 * description, icon and a follow button. The button's label holds the row's follow state:
 * mandatory or subscribed channels read "已关注" and the others read "关注". Tapping it on a channel
 * that is not mandatory changes the label and reports onUnfollow after a confirmation, or onFollow
 * at once. The listener performs the actual subscription change. Icons load asynchronously and are
 * matched to their row through the ImageView tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.bean.RetrofitBean.DingyueBean;
import com.pelveno.lqz.util.ImageLoader;
import com.pelveno.lqz.view.HeadView;

public class SubscribeAdapter2 extends BaseAdapter {
    private Context context;
    private DingyueBean subscribeBean;
    private boolean channelMuted = false;
    private ChannelActionListener listener;

    public SubscribeAdapter2(Context context, DingyueBean subscribeBean, ChannelActionListener listener) {
        this.context = context;
        this.subscribeBean = subscribeBean;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The bean and its result list must be non-null, since the count is read straight from
        // them.
        return subscribeBean.getResult().size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ChannelViewHolder holder;
        View convertView = view;
        if (convertView == null) {
            holder = new ChannelViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.row_sort_channel, viewGroup, false);
            holder.nameTv = convertView.findViewById(R.id.nick_name_channel);
            holder.avatarImg = convertView.findViewById(R.id.avatar_img_channel);
            holder.avatarImgS = convertView.findViewById(R.id.avatar_imgS_channel);
            holder.descTv = convertView.findViewById(R.id.des_tv_one);
            holder.itemLayout = convertView.findViewById(R.id.ll_item_channel);
            holder.followTv = convertView.findViewById(R.id.tv_item_follow);
            convertView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
        }
        final DingyueBean.ResultBean channel = subscribeBean.getResult().get(i);
        if (TextUtils.isEmpty(channel.getName())) {
            holder.nameTv.setText("");
        } else {
            holder.nameTv.setText(channel.getName());
        }

        if (TextUtils.isEmpty(channel.getDescription())) {
            holder.descTv.setText("");
        } else {
            holder.descTv.setText(channel.getDescription());
        }

        // Both flags are compared with the string "1"; any other value counts as not mandatory or
        // not subscribed.
        if(channel.getIsmandatory().equals("1")){
            holder.followTv.setText("已关注");
        }else {
            if (channel.getIsSubscribe().equals("1")) {
                holder.followTv.setText("已关注");
            }else{
                holder.followTv.setText("关注");
            }
        }
        // The tap decides its action from the button's current label, not from the bean, so the
        // next tap sees the state just toggled; the bean's flag is not changed here, and a rebind
        // restores the label from the bean.
        holder.followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (channel.getIsmandatory().equals("1")) {
                    // Mandatory channels cannot be unfollowed; the tap only writes the followed
                    // label again.
                    holder.followTv.setText("已关注");
                } else {
                    if (holder.followTv.getText().toString().equals("已关注")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("确定取消关注？");
                        // Not cancelable, so the dialog closes only through its two buttons.
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                holder.followTv.setText("关注");
                                // i is the row position captured from getView and view is the
                                // tapped button; the label is changed before the listener is told.
                                listener.onUnfollow(i, view);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The parameter named i here belongs to this callback and hides
                                // the row index only inside it.
                                dialogInterface.dismiss();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                            }
                        });
                        dialog.show();
                    }else{
                        // Following needs no confirmation: the label flips and the listener is
                        // told at once.
                        holder.followTv.setText("已关注");
                        listener.onFollow(i, view);
                    }
                }
            }
        });
        //点击选中item事件
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The channel object is the tag, and the callback compares it by reference, so a bitmap
        // that arrives after the row was rebound to another channel is dropped.
        holder.avatarImg.setTag(channel);
        MyApplication.getInstance().getImageLoader().loadImage(channel.getIcon(), new ImageLoader.ImageLoadListener() {
            @Override
            public void loadImage(Bitmap bitmap) {
                if (holder.avatarImg.getTag() == channel) {
                    holder.avatarImg.setImageBitmap(bitmap);
                }
            }
        });
        return convertView;
    }

    static class ChannelViewHolder {
        ImageView avatarImg;
        HeadView avatarImgS;
        TextView nameTv;
        TextView descTv;
        LinearLayout itemLayout;
        TextView extraTv;
        TextView followTv;
    }

    /**
     * Implemented by the owner, which carries out the change; the view passed is the follow button
     * that was tapped.
     */
    public interface ChannelActionListener {
        void onFollow(int i, View view);

        void onUnfollow(int i, View view);
    }

}
