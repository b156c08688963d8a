/*
 * Binds a list of MyapplyBean entries to list rows and forwards taps on each row's buttons to one
 * ButtonClickListener, identified by row position. getView inflates item_myapply only when there
 * is no row to reuse, and caches that row's child views in a ViewHolder kept in the row's tag.
 * Each bind resets every view it touches, setting text to "" or visibility to GONE when a field is
 * empty or false, because a recycled row would otherwise keep the previous item's values.
 * setListener must be called before any row is tapped, since every click handler calls the
 * listener directly.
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
import com.almerel.weichat.bean.MyapplyBean;
import com.almerel.weichat.fragment.MyapplyFragment;

import java.util.List;

public class MyApplyAdapter extends BaseAdapter {

    private Context context;
    private List<MyapplyBean> beans;
    /**
     * Receives every button and row tap; the click handlers use it without a null check, so it
     * must be set before the first tap.
     */
    private ButtonClickListener listener;

    public MyApplyAdapter(Context context, List<MyapplyBean> beans){
        this.context=context;
        this.beans=beans;
    }

    public void setListener(ButtonClickListener listener){
        this.listener=listener;
    }

    /**
     * Replaces the backing list by reference and calls notifyDataSetChanged so the widget asks
     * getCount and getView again.
     */
    public void setBeans(List<MyapplyBean> beans){
        this.beans=beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes straight from beans, so the constructor and setBeans expect a
        // non-null list.
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same bean gets a different id whenever the list is reordered
        // or replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse: inflate a new one with attachToRoot
        // false, since the list widget adds the row itself, and cache the child lookups in a
        // tagged ViewHolder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myapply, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_apply_handled);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_apply_type);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_apply_name);
            holder.receiveView = (TextView) convertView.findViewById(R.id.tv_myapply_shou);
            holder.urgeView = (TextView) convertView.findViewById(R.id.tv_myapply_cuiban);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.tv_apply_starttime);
            holder.endTimeView = (TextView) convertView.findViewById(R.id.tv_apply_endtime);
            holder.countTimeView = (TextView) convertView.findViewById(R.id.tv_apply_counttime);
            holder.nameLayout = (LinearLayout) convertView.findViewById(R.id.ll_myapply_name);
            holder.finishView = (TextView) convertView.findViewById(R.id.tv_myapply_banjie);
            holder.flowView = (TextView) convertView.findViewById(R.id.tv_apply_liucehng);
            holder.handlerNameView = (TextView) convertView.findViewById(R.id.tv_apply_banliname);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_myapply_all);
            convertView.setTag(holder);
        } else {
            // A reused row carries the ViewHolder set when it was inflated, so no findViewById
            // calls are needed.
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are read from beans, the same list getCount uses, so a position always points at
        // an entry in it.
        MyapplyBean bean=beans.get(position);
        // Only a banjie value of exactly "1" shows the finish button; any other string hides it
        // with GONE, which also removes its space from the row.
        if(bean.getBanjie().equals("1")){
            holder.finishView.setVisibility(View.VISIBLE);
        }else{
            holder.finishView.setVisibility(View.GONE);
        }
        // Each text field is cleared to "" when empty (TextUtils.isEmpty is also true for null)
        // rather than skipped, because a recycled row would otherwise keep text from an earlier
        // position.
        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.titleView.setText("");
        } else {
            holder.titleView.setText(bean.getTitle());
        }
        if (TextUtils.isEmpty(bean.getStatus())) {
            holder.typeView.setText("");
        } else {
            holder.typeView.setText(bean.getStatus());
        }
        // An empty name hides the whole name layout instead of showing a blank label; a non-empty
        // name makes the layout visible again, undoing a GONE left by a previous item.
        if (TextUtils.isEmpty(bean.getName())) {
            holder.nameLayout.setVisibility(View.GONE);
        } else {
            holder.nameLayout.setVisibility(View.VISIBLE);
            holder.nameView.setText(bean.getName());
        }
        // The receive and urge buttons follow the bean's boolean flags, so a row only shows the
        // buttons whose flags are set.
        if (bean.isShouhui()) {
            holder.receiveView.setVisibility(View.VISIBLE);
        } else {
            holder.receiveView.setVisibility(View.GONE);
        }
        if (bean.isCuiban()) {
            holder.urgeView.setVisibility(View.VISIBLE);
        } else {
            holder.urgeView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getStarttime())) {
            holder.startTimeView.setText("");
        } else {
            holder.startTimeView.setText(bean.getStarttime());
        }
        if (TextUtils.isEmpty(bean.getEndtime())) {
            holder.endTimeView.setText("");
        } else {
            holder.endTimeView.setText(bean.getEndtime());
        }
        if (TextUtils.isEmpty(bean.getCounttime())) {
            holder.countTimeView.setText("");
        } else {
            holder.countTimeView.setText(bean.getCounttime());
        }
        if (TextUtils.isEmpty(bean.getBanliname())) {
            holder.handlerNameView.setText("");
        } else {
            holder.handlerNameView.setText(bean.getBanliname());
        }

        // Listeners are re-created on every bind so each one captures the current position and
        // replaces the recycled row's old one. For example, a row first bound at 3 and later
        // rebound at 10 reports 10.
        holder.receiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReceive(position);
            }
        });
        holder.urgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUrge(position);
            }
        });
        // flowView gets no visibility rule here, so it keeps the layout's visibility and has a
        // listener on every row.
        holder.flowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFlow(position);
            }
        });
        holder.finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinish(position);
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        TextView typeView;
        TextView nameView;
        TextView receiveView;
        TextView urgeView;
        TextView flowView;
        TextView handlerNameView;
        TextView finishView;
        TextView extraView;

        TextView startTimeView;
        TextView endTimeView;
        TextView countTimeView;
        LinearLayout nameLayout;
        LinearLayout itemLayout;
    }

    /**
     * Each callback receives the adapter position of the tapped row; the caller maps it back to
     * its own list.
     */
    public interface ButtonClickListener{
        void onReceive(int position);
        void onUrge(int position);
        void onFlow(int position);
        void onFinish(int position);
        void onItemClick(int position);
    }
}
