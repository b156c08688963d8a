/*
 * Binds the nodes of a flow as rows. Each row has a title, icon, date and an expandable panel with
 * send time, receiver, handling time and count time. Row content and the open/closed flags live on
 * the beans in the static list JiedianActivity.jiediannormalBeanList, which getView both reads and
 * writes; mSortFriends only supplies the count. Until any row is tapped, the last node whose state
 * is true opens automatically. After the first tap, each panel follows its bean's isxianshi flag,
 * and taps toggle it. Taps are forwarded to a clickinview callback set through setFace.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.JiediannormalBean;
import com.pelveno.lqz.ui.index.JiedianActivity;

import java.util.List;

public class JiedianAdapter extends BaseAdapter {
    private Context mContext;

    private List<JiediannormalBean> mSortFriends;
    private String isxianshi = "0";
    private boolean huiqiana = true;

    /**
     * Takes three kinds of value: -1 before any node is found, the index of the last node with
     * state true while auto-selecting, and -2 once any row has been tapped.
     */
    private int sposition = -1;

    public JiedianAdapter(Context context, List<JiediannormalBean> list) {
        this.mContext = context;
        this.mSortFriends = list;

    }

    public clickinview clickinview;

    public interface clickinview {
        void click_one(int postion);

        void click_two(int postion);

        void click_icon(int postion);

    }

    public void setFace(clickinview clickinview) {
        this.clickinview = clickinview;

    }

    public void setData(List<JiediannormalBean> data) {
        mSortFriends = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Every position counted here is also used to index JiedianActivity.jiediannormalBeanList
        // in getView.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        //复用view中存在tag对象,绑定到viewholder中
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jiedian, parent, false);
            viewHolder.tv_jiedian_riqi = (TextView) convertView.findViewById(R.id.tv_jiedian_riqi);
            viewHolder.ll_jidian_quan = (LinearLayout) convertView.findViewById(R.id.ll_jidian_quan);
            viewHolder.iv_jiedian_title = (ImageView) convertView.findViewById(R.id.iv_jiedian_title);
            viewHolder.tv_jiedian_bumen = (TextView) convertView.findViewById(R.id.tv_jiedian_bumen);
            viewHolder.ll_jiedian_bumen = (LinearLayout) convertView.findViewById(R.id.ll_jiedian_bumen);
            viewHolder.ll_jiedian_all = (LinearLayout) convertView.findViewById(R.id.ll_jiedian_all);
            viewHolder.tv_jiedian_fasongtime = (TextView) convertView.findViewById(R.id.tv_jiedian_fasongtime);
            viewHolder.tv_jiedian_jieshouren = (TextView) convertView.findViewById(R.id.tv_jiedian_jieshouren);
            viewHolder.tv_jiedian_banlishijian = (TextView) convertView.findViewById(R.id.tv_jiedian_banlishijian);
            viewHolder.tv_jiedian_counttime = (TextView) convertView.findViewById(R.id.tv_jiedian_counttime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listener below can read and flip this bean's flags.
        final JiediannormalBean Line = JiedianActivity.jiediannormalBeanList.get(position);
        // Huiqiantype "0" always shows ll_jidian_quan, and "1" hides it once ishuiqian is set. Any
        // other value leaves the visibility the recycled view had.
        if (Line.getHuiqiantype().equals("0")) {
            viewHolder.ll_jidian_quan.setVisibility(View.VISIBLE);
        } else if (Line.getHuiqiantype().equals("1")) {
            if (Line.isIshuiqian()) {
                viewHolder.ll_jidian_quan.setVisibility(View.GONE);
            } else {
                viewHolder.ll_jidian_quan.setVisibility(View.VISIBLE);
            }
        }

        // -2 marks that the user has clicked a node; until then, track the last node in state
        if ((sposition != -2)) {
            // Rescans the whole list on every bind, and the last true state wins: states true,
            // true, false give sposition 1. With no true state, sposition keeps its previous
            // value.
            for (int i = 0; i < JiedianActivity.jiediannormalBeanList.size(); i++) {

                if ((JiedianActivity.jiediannormalBeanList.get(i).isState())) {
                    sposition = i;
                }
            }
        }

        // A recycled view may still show another node's panel, so start from this node's own flags.
        if (Line.isIsxianshi() && Line.isState()) {
            viewHolder.ll_jiedian_bumen.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_jiedian_bumen.setVisibility(View.GONE);
        }

        // The auto-selected row is forced open unless its title is "结束". Its isxianshi is set to
        // true, so the first tap on it takes the closing branch of the listener.
        if (position == sposition) {
            if (!(JiedianActivity.jiediannormalBeanList.get(sposition).getTitle().equals("结束"))) {

                Log.e("GGGGGGGGGGGGGGGDA11", Line.isIsxianshi() + "" + Line.isState());
                viewHolder.ll_jiedian_bumen.setVisibility(View.VISIBLE);
                JiedianActivity.jiediannormalBeanList.get(sposition).setIsxianshi(true);


            }

        }

        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.ll_jiedian_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap ends auto-selection for all later binds.
                sposition = -2;
                // Tapping a "会签" row first reports click_icon for every node whose huiqiantype is
                // "1", then click_two for this row like any other row.
                if ((Line.getTitle().equals("会签"))) {
                    for (int i = 0; i < JiedianActivity.jiediannormalBeanList.size(); i++) {

                        if ((JiedianActivity.jiediannormalBeanList.get(i).getHuiqiantype().equals("1"))) {

                            clickinview.click_icon(i);

                        }
                    }
                }

                clickinview.click_two(position);
                Log.e("GGGGGGGGGGGGGGGDA", Line.isIsxianshi() + "" + Line.isState());
                // isxianshi true means the panel was treated as shown. A state node's panel is
                // toggled, a non-state node's panel stays hidden, and the flag is then cleared.
                if (Line.isIsxianshi()) {
                    if (Line.isState()) {
                        if (finalViewHolder.ll_jiedian_bumen.getVisibility() == View.VISIBLE) {
                            finalViewHolder.ll_jiedian_bumen.setVisibility(View.GONE);
                        } else {
                            finalViewHolder.ll_jiedian_bumen.setVisibility(View.VISIBLE);
                        }
                    } else {
                        finalViewHolder.ll_jiedian_bumen.setVisibility(View.GONE);
                    }
                    Line.setIsxianshi(false);
                } else {


                    // With isxianshi false, an open panel is hidden; otherwise the panel opens
                    // only for a state node. The flag then becomes true, so the next tap goes
                    // through the branch above.
                    if (finalViewHolder.ll_jiedian_bumen.getVisibility() == View.VISIBLE) {
                        finalViewHolder.ll_jiedian_bumen.setVisibility(View.GONE);
                    } else {
                        if (Line.isState()) {
                            finalViewHolder.ll_jiedian_bumen.setVisibility(View.VISIBLE);
                        } else {
                            finalViewHolder.ll_jiedian_bumen.setVisibility(View.GONE);
                        }
                    }
                    Line.setIsxianshi(true);
                }
            }
        });

        // Nodes with state true get the open icon and a black title, others the normal icon and a
        // gray title; both branches are set because rows are recycled.
        if (Line.isState()) {
            viewHolder.iv_jiedian_title.setBackgroundResource(R.drawable.lt_open2);
            viewHolder.tv_jiedian_bumen.setTextColor(Color.BLACK);
        } else {
            viewHolder.iv_jiedian_title.setBackgroundResource(R.drawable.lt_norml2);
            viewHolder.tv_jiedian_bumen.setTextColor(Color.GRAY);
        }


        if (TextUtils.isEmpty(Line.getTitle())) {
            viewHolder.tv_jiedian_bumen.setText("");
        } else {
            // On bind, a "会签" row never shows its panel, overriding the visibility chosen above.
            if (Line.getTitle().equals("会签")) {
                viewHolder.tv_jiedian_bumen.setText("会签");
                viewHolder.ll_jiedian_bumen.setVisibility(View.GONE);

            } else {
                viewHolder.tv_jiedian_bumen.setText(Line.getTitle());
            }
        }


        if (TextUtils.isEmpty(Line.getDate())) {
            viewHolder.tv_jiedian_riqi.setText("");
        } else {
            viewHolder.tv_jiedian_riqi.setText(Line.getDate());
        }
        // Each detail field is blanked when null or empty, so a recycled row does not show the
        // previous node's values.
        if (TextUtils.isEmpty(Line.getFatime()) || (Line.getFatime().equals(""))) {
            viewHolder.tv_jiedian_fasongtime.setText("");
        } else {

            viewHolder.tv_jiedian_fasongtime.setText(Line.getFatime());
        }
        if (TextUtils.isEmpty(Line.getJsname()) || (Line.getJsname().equals(""))) {
            viewHolder.tv_jiedian_jieshouren.setText("");
        } else {

            viewHolder.tv_jiedian_jieshouren.setText(Line.getJsname());
        }

        if (TextUtils.isEmpty(Line.getBanlitime()) || (Line.getBanlitime().equals(""))) {
            viewHolder.tv_jiedian_banlishijian.setText("");
        } else {

            viewHolder.tv_jiedian_banlishijian.setText(Line.getBanlitime());
        }
        if (TextUtils.isEmpty(Line.getCounttime()) || (Line.getCounttime().equals(""))) {
            viewHolder.tv_jiedian_counttime.setText("");
        } else {

            viewHolder.tv_jiedian_counttime.setText(Line.getCounttime());
        }

        return convertView;
    }

    /**
     * Caches the row views found at inflation, so rebinding skips findViewById.
     */
    static class ViewHolder {
        TextView tv_jiedian_riqi;
        LinearLayout ll_jidian_quan;
        ImageView iv_jiedian_title;
        TextView tv_jiedian_bumen;
        LinearLayout ll_jiedian_bumen;
        TextView tv_jiedian_fasongtime;
        TextView tv_jiedian_jieshouren;
        TextView tv_jiedian_banlishijian;
        TextView tv_jiedian_counttime;
        LinearLayout ll_jiedian_all;

    }
}
