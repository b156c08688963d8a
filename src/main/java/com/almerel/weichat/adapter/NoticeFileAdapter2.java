/*
 * Binds notice entries to list rows and reuses recycled rows through a NoticeViewHolder kept in
 * each row's tag. Each row shows the entry's scope, title, sending department and creation time.
 * Its container forwards taps and long presses, with the row position, to a NoticeClickListener.
 * setNotices swaps the backing list and triggers a redraw, and getCount reads that list's size, so
 * the list must not be null.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.RoomnoticeBean;

import java.util.List;

/**
 * 告知信
 */

public class NoticeFileAdapter2 extends BaseAdapter {

    private Context context;
    private List<RoomnoticeBean.DataBean> notices;
    /**
     * Must be set through setOnNoticeClickListener before any row is tapped or long-pressed,
     * because the row handlers call it directly.
     */
    private NoticeClickListener listener;

    /**
     * Both callbacks receive the adapter position, which indexes the current notices list.
     */
    public interface NoticeClickListener {
        void onNoticeClick(int position);

        void onNoticeLongClick(int position);
    }

    public void setOnNoticeClickListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    public NoticeFileAdapter2(Context context, List<RoomnoticeBean.DataBean> notices) {
        this.context = context;
        this.notices = notices;
    }

    public void setNotices(List<RoomnoticeBean.DataBean> notices) {
        this.notices = notices;
        // Keeps the caller's list reference, so later edits to that list appear after the next
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NoticeViewHolder holder = null;
        View view = null;
        // Only a new row is inflated and has its views looked up; a recycled row takes its holder
        // from the tag.
        if (convertView == null) {
            holder = new NoticeViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_noticefile, parent, false);
            holder.typeView = view.findViewById(R.id.tv_noticefile_type);
            holder.titleView = view.findViewById(R.id.tv_noticefile_title);
            holder.addressView = view.findViewById(R.id.tv_notice_address);
            holder.container = view.findViewById(R.id.ll_tongzhi_all);
            holder.timeView = view.findViewById(R.id.tv_notice_time);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NoticeViewHolder) convertView.getTag();
        }

        RoomnoticeBean.DataBean notice = notices.get(position);

        // A null or empty field sets an explicit empty string, so a recycled row does not keep the
        // previous entry's text.
        if (TextUtils.isEmpty(notice.getMess_scope())) {
            holder.typeView.setText("");
        } else {
            holder.typeView.setText(notice.getMess_scope());
        }

        if (TextUtils.isEmpty(notice.getTitle())) {
            holder.titleView.setText("");
        } else {
            holder.titleView.setText(notice.getTitle());
        }

        if (TextUtils.isEmpty(notice.getSend_userdept())) {
            holder.addressView.setText("");
        } else {
            holder.addressView.setText(notice.getSend_userdept());
        }

        if (TextUtils.isEmpty(notice.getCreat_time())) {
            holder.timeView.setText("");
        } else {
            holder.timeView.setText(notice.getCreat_time());
        }

        // Listeners are replaced on every bind, so the captured position always matches the entry
        // the row now shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoticeClick(position);
            }
        });
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onNoticeLongClick(position);
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return true;
            }
        });

        return view;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the notice bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class NoticeViewHolder {
        LinearLayout container;
        TextView typeView;
        TextView titleView;
        TextView addressView;
        TextView timeView;
    }
}
