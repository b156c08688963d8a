/*
 * Backs a ListView of items awaiting approval. getCount takes its size from the list given to the
 * constructor or setData, but getView reads each row from the static
 * NeedtobeFragment.needtobeBeans, so the two lists must match in length and order. Each row's six
 * text fields are filled, blank when a value is empty, and a tap on ll_need_all goes to the
 * klickinview callback with the row position.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.NeedtobeBean;
import com.pelveno.lqz.fragment.NeedtobeFragment;

import java.util.List;

public class NeedtobeAdapter extends BaseAdapter {
    private Context mContext;
    private List<NeedtobeBean> mSortFriends;
    /**
     * Set through setFace; it stays null until then, and the row tap handler calls it without a
     * check.
     */
    public klickinview clickinview;

    public NeedtobeAdapter(Context context, List<NeedtobeBean> sortFriends) {
        mContext = context;
        mSortFriends = sortFriends;
    }

    public void setFace(klickinview face) {
        clickinview = face;
    }

    /**
     * Updates only the source of the count; row contents still come from the fragment's static
     * list, so that list must hold the new data too.
     */
    public void setData(List<NeedtobeBean> sortFriends) {
        mSortFriends = sortFriends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSortFriends.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_needtobe, parent, false);
            holder.tv_title_approval = (TextView) convertView.findViewById(R.id.tv_title_approval);
            holder.tv_approval_type = (TextView) convertView.findViewById(R.id.tv_approval_type);
            holder.tv_approval_name = (TextView) convertView.findViewById(R.id.tv_approval_name);
            holder.tv_approval_dangqianname = (TextView) convertView.findViewById(R.id.tv_approval_dangqianname);
            holder.ll_need_all = (LinearLayout) convertView.findViewById(R.id.ll_need_all);
            holder.tv_approval_starttime = (TextView) convertView.findViewById(R.id.tv_approval_starttime);
            holder.tv_approval_shangname = (TextView) convertView.findViewById(R.id.tv_approval_shangname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Row content comes from the fragment's static list, not mSortFriends. A position at or
        // beyond that list's size throws IndexOutOfBoundsException; for example, a count of 5 with
        // a 4-item static list fails at position 4.
        NeedtobeBean line = NeedtobeFragment.needtobeBeans.get(position);
        // Each field is written in both branches so a recycled row never keeps the previous row's
        // text; null or empty values show as empty.
        if (TextUtils.isEmpty(line.getTitle())) {
            holder.tv_title_approval.setText("");
        } else {
            holder.tv_title_approval.setText(line.getTitle());
        }
        if (TextUtils.isEmpty(line.getType())) {
            holder.tv_approval_type.setText("");
        } else {
            holder.tv_approval_type.setText(line.getType());
        }
        if (TextUtils.isEmpty(line.getName())) {
            holder.tv_approval_name.setText("");
        } else {
            holder.tv_approval_name.setText(line.getName());
        }
        if (TextUtils.isEmpty(line.getStarttime())) {
            holder.tv_approval_starttime.setText("");
        } else {
            holder.tv_approval_starttime.setText(line.getStarttime());
        }
        if (TextUtils.isEmpty(line.getDangqianname())) {
            holder.tv_approval_dangqianname.setText("");
        } else {
            holder.tv_approval_dangqianname.setText(line.getDangqianname());
        }
        if (TextUtils.isEmpty(line.getShangname())) {
            holder.tv_approval_shangname.setText("");
        } else {
            holder.tv_approval_shangname.setText(line.getShangname());
        }
        // The listener is replaced on each bind so that it captures the current position rather
        // than the one the recycled view showed before.
        holder.ll_need_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickinview.click_two(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_title_approval;
        TextView tv_approval_name;
        TextView tv_approval_type;
        TextView tv_approval_dangqianname;
        TextView tv_approval_starttime;
        TextView tv_approval_shangname;
        TextView tv_need_fenyue;
        TextView tv_approval_endtime;
        TextView tv_approval_counttime;
        LinearLayout ll_need_all;
    }

    /**
     * Single callback for a row tap, given the list position.
     */
    public interface klickinview {
        void click_two(int position);
    }
}
