/*
 * Binds list rows that show day, month, location, type, time and amount fields, caching the six
 * TextViews in a SchoolViewHolder kept in each row's tag. The row count comes from the adapter's
 * schools list, while each row's bean is read from the static SchoolActivity.schoolList.
 * setSchools swaps the counted list and redraws. No click handling is attached to the rows.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.almerel.weichat.bean.SchoolBean;
import com.almerel.weichat.ui.SchoolActivity;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {

    private Context context;
    private List<SchoolBean> schools;


    public void setSchools(List<SchoolBean> schools) {
        // Affects only how many rows are shown; getView still reads beans from
        // SchoolActivity.schoolList.
        this.schools = schools;
        notifyDataSetChanged();
    }

    public SchoolAdapter(Context context, List<SchoolBean> schools) {
        this.context = context;
        this.schools = schools;
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not a SchoolBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SchoolViewHolder holder = null;
        View view = null;
        // New rows are inflated with the parent for layout params but not attached (false);
        // recycled rows supply the holder through their tag.
        if (convertView == null) {
            holder = new SchoolViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.row_sort_school, parent, false);
            holder.dayView = view.findViewById(R.id.tv_school_day);
            holder.monthView = view.findViewById(R.id.tv_school_month);
            holder.typeView = view.findViewById(R.id.tv_school_type);
            holder.locationView = view.findViewById(R.id.tv_school_location);
            holder.moneyView = view.findViewById(R.id.tv_school_money);
            holder.timeView = view.findViewById(R.id.tv_school_time);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SchoolViewHolder) convertView.getTag();
        }

        // Indexes the static list, so SchoolActivity.schoolList must hold at least schools.size()
        // entries.
        SchoolBean school = SchoolActivity.schoolList.get(position);

        // Both branches show the same fixed values
        if (TextUtils.isEmpty(school.getDate())) {
            holder.dayView.setText("23");
        } else {
            holder.dayView.setText("23");
        }
        if (TextUtils.isEmpty(school.getMonth())) {
            holder.monthView.setText("05");
        } else {
            holder.monthView.setText("05");
        }
        if (TextUtils.isEmpty(school.getLocation())) {
            holder.locationView.setText("三层4号卡机");
        } else {
            holder.locationView.setText("三层4号卡机");
        }

        if (TextUtils.isEmpty(school.getType())) {
            holder.typeView.setText("商务消费");
        } else {
            holder.typeView.setText("商务消费");
        }
        if (TextUtils.isEmpty(school.getTime())) {
            holder.timeView.setText("11:58:20");
        } else {
            holder.timeView.setText("11:58:20");
        }

        if (TextUtils.isEmpty(school.getRecord())) {
            holder.moneyView.setText("-4.0");
        } else {
            holder.moneyView.setText("-4.0");
        }


        return view;
    }

    static class SchoolViewHolder {
        TextView dayView;
        TextView monthView;
        TextView locationView;
        TextView typeView;
        TextView moneyView;
        TextView timeView;
    }


}
