/*
 * Shows live-session rows in a ListView from a list of LiveBean.DataBean, storing a LiveViewHolder
 * in each row view's tag so recycled rows skip lookups. getView inflates a row only when no
 * convertView is offered and caches its looked-up views. It then fills the title, creation time,
 * viewer count and image for the item at that position. Taps on a row's container are passed on as
 * a position to the OnLiveClickListener given at construction.
 */
package com.almerel.weichat.adapter;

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
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.LiveBean;
import com.almerel.weichat.view.CircleImageView;
import com.almerel.weichat.view.HeadView;

import java.util.List;

public class LiveAdapter extends BaseAdapter {
    private List<LiveBean.DataBean> items;
    private Context context;
    private OnLiveClickListener listener;
    public LiveAdapter(Context context, List<LiveBean.DataBean> items,OnLiveClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Replaces the list reference outright rather than copying it, then asks the ListView to
     * redraw.
     */
    public void updateData(List<LiveBean.DataBean> list) {
        items = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items.size();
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
        LiveViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new LiveViewHolder();
            // attachToRoot is false, so the ListView itself adds the row to the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.row_sort_live, parent, false);
            viewHolder.nickName = (TextView) convertView.findViewById(R.id.nick_name_live);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time_live);
            viewHolder.count = (TextView) convertView.findViewById(R.id.tv_count_live);
            viewHolder.avatarImage= (ImageView) convertView.findViewById(R.id.avatar_img_two);
            viewHolder.container= (LinearLayout) convertView.findViewById(R.id.ll_live_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LiveViewHolder) convertView.getTag();
        }
        final LiveBean.DataBean item = items.get(position);
        // Empty titles and times are set to an empty string explicitly, so a recycled row does not
        // keep the previous item's text.
        if (TextUtils.isEmpty(item.getTitle())) {
            viewHolder.nickName.setText("");
        } else {
            viewHolder.nickName.setText(item.getTitle());
        }
        if (TextUtils.isEmpty(item.getCreateTime())) {
            viewHolder.time.setText("");
        } else {
            viewHolder.time.setText(item.getCreateTime());
        }
        // The viewer count is shown as its decimal text; for 0 both branches yield "0".
        if (item.getLiveNum() == 0) {
            viewHolder.count.setText("0");
        } else {
            viewHolder.count.setText(item.getLiveNum() + "");
        }
        Glide.with(context).load(item.getImage()).into(viewHolder.avatarImage);
        // A new listener is set on every bind, so the captured position matches the item this
        // recycled row currently shows.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }

    static class LiveViewHolder {
        TextView nickName;
        TextView time;
        TextView count;
        TextView extraText;
        CircleImageView avatar;
        HeadView headView;
        HeadView secondHead;
        ImageView avatarImage;
        LinearLayout container;
    }

    /**
     * Callback that receives the position of the tapped row.
     */
    public interface OnLiveClickListener{
        void onItemClick(int position);
    }
}
