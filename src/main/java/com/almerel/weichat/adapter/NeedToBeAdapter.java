/*
 * Binds approval entries to item_needtobe rows and reports a tap on a whole row through
 * OnItemClickListener, by position. getView reuses recycled rows through a tagged ViewHolder and
 * clears each text view to "" when its field is empty, so no stale text survives reuse. The row
 * count comes from the adapter's beans list, but each row's bean is read from the static
 * NeedtobeFragment.needtobeList. At every redraw, that list must therefore hold at least as many
 * entries as getCount reports.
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
import com.almerel.weichat.bean.NeedtobeBean;
import com.almerel.weichat.fragment.NeedtobeFragment;

import java.util.List;

public class NeedToBeAdapter extends BaseAdapter {

    private Context context;

    private List<NeedtobeBean> beans;

    /**
     * Public and also assigned through setListener; it must be non-null before any row is tapped,
     * since the click handler calls it without a check.
     */
    public OnItemClickListener listener;

    public NeedToBeAdapter(Context context, List<NeedtobeBean> beans){
        this.context=context;
        this.beans=beans;
    }

    public void setListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * Replaces beans and redraws; because getView reads NeedtobeFragment.needtobeList, the new
     * list sets only the row count, not the row contents.
     */
    public void setBeans(List<NeedtobeBean> beans){
        this.beans=beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer rather than the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and cache the child views only for a new row; a recycled row already carries its
        // ViewHolder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_needtobe, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title_approval);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_approval_type);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_approval_name);
            holder.currentNameView = (TextView) convertView.findViewById(R.id.tv_approval_dangqianname);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_need_all);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.tv_approval_starttime);
            holder.superiorNameView = (TextView) convertView.findViewById(R.id.tv_approval_shangname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position here is bounded by beans.size() through getCount, not by the size of this
        // static list.
        NeedtobeBean bean= NeedtobeFragment.needtobeList.get(position);
        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.titleView.setText("");
        } else {
            holder.titleView.setText(bean.getTitle());
        }
        if (TextUtils.isEmpty(bean.getType())) {
            holder.typeView.setText("");
        } else {
            holder.typeView.setText(bean.getType());
        }
        if (TextUtils.isEmpty(bean.getName())) {
            holder.nameView.setText("");
        } else {
            holder.nameView.setText(bean.getName());
        }
        if (TextUtils.isEmpty(bean.getStarttime())) {
            holder.startTimeView.setText("");
        } else {
            holder.startTimeView.setText(bean.getStarttime());
        }
        // The dangqianname and shangname fields follow the same rule as the others: an empty or
        // null value is shown as "".
        if (TextUtils.isEmpty(bean.getDangqianname())) {
            holder.currentNameView.setText("");
        } else {
            holder.currentNameView.setText(bean.getDangqianname());
        }
        if (TextUtils.isEmpty(bean.getShangname())) {
            holder.superiorNameView.setText("");
        } else {
            holder.superiorNameView.setText(bean.getShangname());
        }
        // A fresh listener on each bind captures this position, replacing the one left on a
        // recycled row.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        return convertView;
    }

    static class ViewHolder{
        TextView titleView;
        TextView typeView;
        TextView nameView;
        TextView spareView;
        TextView startTimeView;
        TextView currentNameView;
        TextView superiorNameView;
        TextView spareView2;
        TextView spareView3;
        LinearLayout itemLayout;
    }

    /**
     * The position passed is the adapter position; which entry it maps to depends on the list the
     * caller indexes.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
