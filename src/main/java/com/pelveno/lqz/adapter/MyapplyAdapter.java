/*
 * Backs a ListView of the user's applications, one MyapplyBean per row. getView inflates
 * item_myapply only when no recycled view is given and caches its child views in a ViewHolder kept
 * as the view's tag. On each call it rebinds every field and listener from mSortFriends. Taps on
 * four action views and on the whole row are passed, with the row position, to the myapplyclick
 * callback set through setFace, so the host resolves the position against its own data.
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
import com.pelveno.lqz.bean.MyapplyBean;

import java.util.List;

public class MyapplyAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyapplyBean> mSortFriends;
    /**
     * Receiver of all five row actions; it stays null until setFace is called, and the click
     * handlers call it without a check.
     */
    private myapplyclick myapplyclick;

    public MyapplyAdapter(Context context, List<MyapplyBean> sortFriends) {
        mContext = context;
        mSortFriends = sortFriends;
    }

    public void setFace(MyapplyAdapter.myapplyclick face) {
        myapplyclick = face;
    }

    /**
     * Swaps the list by reference and asks the list to redraw; positions later given to the
     * callback index the new list.
     */
    public void setData(List<MyapplyBean> sortFriends) {
        mSortFriends = sortFriends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getView reads its rows from the same list.
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so getItem yields a boxed Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row view is inflated and its children looked up once; a recycled convertView
        // already carries its ViewHolder in the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myapply, parent, false);
            holder.tv_apply_handled = (TextView) convertView.findViewById(R.id.tv_apply_handled);
            holder.tv_apply_type = (TextView) convertView.findViewById(R.id.tv_apply_type);
            holder.tv_apply_name = (TextView) convertView.findViewById(R.id.tv_apply_name);
            holder.tv_myapply_shou = (TextView) convertView.findViewById(R.id.tv_myapply_shou);
            holder.tv_myapply_cuiban = (TextView) convertView.findViewById(R.id.tv_myapply_cuiban);
            holder.tv_apply_starttime = (TextView) convertView.findViewById(R.id.tv_apply_starttime);
            holder.tv_apply_endtime = (TextView) convertView.findViewById(R.id.tv_apply_endtime);
            holder.tv_apply_counttime = (TextView) convertView.findViewById(R.id.tv_apply_counttime);
            holder.ll_myapply_name = (LinearLayout) convertView.findViewById(R.id.ll_myapply_name);
            holder.tv_myapply_banjie = (TextView) convertView.findViewById(R.id.tv_myapply_banjie);
            holder.tv_apply_liucehng = (TextView) convertView.findViewById(R.id.tv_apply_liucehng);
            holder.tv_apply_banliname = (TextView) convertView.findViewById(R.id.tv_apply_banliname);
            holder.ll_myapply_all = (LinearLayout) convertView.findViewById(R.id.ll_myapply_all);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyapplyBean line = mSortFriends.get(position);
        // equals is called on the getBanjie value, so that value must not be null; only the exact
        // string "1" shows tv_myapply_banjie.
        if (line.getBanjie().equals("1")) {
            holder.tv_myapply_banjie.setVisibility(View.VISIBLE);
        } else {
            holder.tv_myapply_banjie.setVisibility(View.GONE);
        }
        // Each field is set in both branches because a recycled view still holds the previous
        // row's text and visibility; a null or empty value writes an empty string rather than
        // leaving old text.
        if (TextUtils.isEmpty(line.getTitle())) {
            holder.tv_apply_handled.setText("");
        } else {
            holder.tv_apply_handled.setText(line.getTitle());
        }
        if (TextUtils.isEmpty(line.getStatus())) {
            holder.tv_apply_type.setText("");
        } else {
            holder.tv_apply_type.setText(line.getStatus());
        }
        // An empty name hides the whole ll_myapply_name layout instead of showing a blank label.
        if (TextUtils.isEmpty(line.getName())) {
            holder.ll_myapply_name.setVisibility(View.GONE);
        } else {
            holder.ll_myapply_name.setVisibility(View.VISIBLE);
            holder.tv_apply_name.setText(line.getName());
        }
        // The two action views are shown or hidden per row from the bean's boolean flags, again in
        // both directions for recycled views.
        if (line.isShouhui()) {
            holder.tv_myapply_shou.setVisibility(View.VISIBLE);
        } else {
            holder.tv_myapply_shou.setVisibility(View.GONE);
        }
        if (line.isCuiban()) {
            holder.tv_myapply_cuiban.setVisibility(View.VISIBLE);
        } else {
            holder.tv_myapply_cuiban.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(line.getStarttime())) {
            holder.tv_apply_starttime.setText("");
        } else {
            holder.tv_apply_starttime.setText(line.getStarttime());
        }
        if (TextUtils.isEmpty(line.getEndtime())) {
            holder.tv_apply_endtime.setText("");
        } else {
            holder.tv_apply_endtime.setText(line.getEndtime());
        }
        if (TextUtils.isEmpty(line.getCounttime())) {
            holder.tv_apply_counttime.setText("");
        } else {
            holder.tv_apply_counttime.setText(line.getCounttime());
        }
        if (TextUtils.isEmpty(line.getBanliname())) {
            holder.tv_apply_banliname.setText("");
        } else {
            holder.tv_apply_banliname.setText(line.getBanliname());
        }
        // Listeners are replaced on every bind because a recycled view would otherwise keep a
        // listener that captured the position of the row it showed before.
        holder.tv_myapply_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myapplyclick.clickshou(position);
            }
        });

        holder.tv_myapply_cuiban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myapplyclick.clickcui(position);
            }
        });
        // tv_apply_liucehng is never hidden here, so every row offers this action.
        holder.tv_apply_liucehng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myapplyclick.clickliucheng(position);
            }
        });

        holder.tv_myapply_banjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myapplyclick.clickbanjie(position);
            }
        });

        // A tap anywhere on ll_myapply_all reports clickall with the same captured position.
        holder.ll_myapply_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myapplyclick.clickall(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_apply_handled;
        TextView tv_apply_type;
        TextView tv_apply_name;
        TextView tv_myapply_shou;
        TextView tv_myapply_cuiban;
        TextView tv_apply_starttime;
        TextView tv_apply_endtime;
        TextView tv_apply_counttime;
        LinearLayout ll_myapply_name;
        TextView tv_myapply_banjie;
        TextView tv_apply_liucehng;
        TextView tv_apply_look;
        TextView tv_apply_banliname;
        LinearLayout ll_myapply_all;
    }

    /**
     * Callbacks for the row actions; each gets the list position of the tapped row, which the
     * implementer maps back to its own data.
     */
    public interface myapplyclick {

        void clickshou(int position);

        void clickcui(int position);

        void clickliucheng(int position);

        void clickbanjie(int position);
        void clickall(int position);
    }
}
