/*
 * Binds rows for handled items: title, status, a name or applicant label, start, end and count
 * times, and a handler name. Taps on five areas of each row are forwarded to a clickinview
 * callback registered through setFace. The row count comes from mSortFriends, which setData
 * replaces. Each row's content is read from the static list HandledFragment.handledBeans at the
 * same position, so every counted position must also exist there. The three optional labels shou,
 * cuiban and fenyue are shown only when the matching boolean on the bean is true.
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
import com.pelveno.lqz.bean.HandledBean;
import com.pelveno.lqz.fragment.HandledFragment;

import java.util.List;

public class HandledAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Must not be null, since getCount calls size() on it directly.
     */
    private List<HandledBean> mSortFriends;
    public HandledAdapter(Context context,List<HandledBean> list) {
        this.mContext=context;
        this.mSortFriends=list;

    }
    public clickinview clickinview;

    /**
     * Each callback receives the row position, by tapped area: click_one for shou, click_two for
     * cuiban, click_icon for jiedian, click_fenyue for fenyue and click_ALL for the whole row.
     */
    public interface clickinview{
        void click_one(int postion);
        void click_two(int postion);
        void click_icon(int postion);
        void click_fenyue(int postion);
        void click_ALL(int postion);
    }
    /**
     * Must be called before any tap reaches a row, because every listener calls clickinview
     * without a null check.
     */
    public void setFace(clickinview clickinview){
        this.clickinview=clickinview;

    }
    /**
     * Swaps the list reference and asks the attached list view to redraw; the list passed in is
     * stored as is.
     */
    public void setData(List<HandledBean> data){
        mSortFriends =data;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers of getItem get an Integer.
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
            // Inflated against the parent without attaching, so the row keeps its XML layout
            // params; the holder is stored as the view's tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_handled, parent, false);
            viewHolder.tv_approval_handled = (TextView) convertView.findViewById(R.id.tv_approval_handled);
            viewHolder.tv_handled_type = (TextView) convertView.findViewById(R.id.tv_handled_type);
            viewHolder.tv_handled_name = (TextView) convertView.findViewById(R.id.tv_handled_name);
            viewHolder.tv_name_one = (TextView) convertView.findViewById(R.id.tv_name_one);
            viewHolder.tv_handled_fenyue = (TextView) convertView.findViewById(R.id.tv_handled_fenyue);
            viewHolder.tv_handled_starttime = (TextView) convertView.findViewById(R.id.tv_handled_starttime);
            viewHolder.tv_handled_endtime = (TextView) convertView.findViewById(R.id.tv_handled_endtime);
            viewHolder.tv_handled_counttime = (TextView) convertView.findViewById(R.id.tv_handled_counttime);
            viewHolder.tv_handled_shou = (TextView) convertView.findViewById(R.id.tv_handled_shou);
            viewHolder.tv_handled_cuiban = (TextView) convertView.findViewById(R.id.tv_handled_cuiban);
            viewHolder.tv_handled_jiedian = (TextView) convertView.findViewById(R.id.tv_handled_jiedian);
            viewHolder.tv_handled_banliname=(TextView)convertView.findViewById(R.id.tv_handled_banliname);
            viewHolder.ll_handled_all=(LinearLayout)convertView.findViewById(R.id.ll_handled_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

       HandledBean Line=  HandledFragment.handledBeans.get(position);

        // Each text field is set on both branches, blanked when empty, because a recycled row
        // still holds the previous bean's text.
        if (TextUtils.isEmpty(Line.getTitle())){
            viewHolder.tv_approval_handled.setText("");
        }else{
            viewHolder.tv_approval_handled.setText(Line.getTitle());

        }
        // Visibility is also set both ways, so a badge shown on one row cannot stay visible when
        // the view is reused for a row without it.
        if (Line.getIsshouhui()){
            viewHolder.tv_handled_shou.setVisibility(View.VISIBLE);

        }else{
            viewHolder.tv_handled_shou.setVisibility(View.GONE);
        }
        if (Line.isIscuiban()){
            viewHolder.tv_handled_cuiban.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_handled_cuiban.setVisibility(View.GONE);
        }
        if (Line.isIsfenyue()){
            viewHolder.tv_handled_fenyue.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_handled_fenyue.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(Line.getStatus())){
            viewHolder.tv_handled_type.setText("");
        }else{
            viewHolder.tv_handled_type.setText(Line.getStatus());
        }
        // Type "1" labels the person field "姓名:" and type "2" labels it "申请人:". Any other type
        // leaves the label as the recycled view or the layout had it.
        if (Line.getType().equals("1")){
            viewHolder.tv_name_one.setText("姓名:");
        }  else if (Line.getType().equals("2")){
            viewHolder.tv_name_one.setText("申请人:");
        }
        if (TextUtils.isEmpty(Line.getName())){
            viewHolder.tv_handled_name.setText("");
        }else{
            viewHolder.tv_handled_name.setText(Line.getName());
        }
        if (TextUtils.isEmpty(Line.getStarttime())){
            viewHolder.tv_handled_starttime.setText("");
        }else{
            viewHolder.tv_handled_starttime.setText(Line.getStarttime());
        }
        if (TextUtils.isEmpty(Line.getEndtime())){
            viewHolder.tv_handled_endtime.setText("");
        }else{
            viewHolder.tv_handled_endtime.setText(Line.getEndtime());
        }
        if (TextUtils.isEmpty(Line.getCounttime())){
            viewHolder.tv_handled_counttime.setText("");
        }else{
            viewHolder.tv_handled_counttime.setText(Line.getCounttime());
        }

        if (TextUtils.isEmpty(Line.getBanliname())){
            viewHolder.tv_handled_banliname.setText("");
        }else{
            viewHolder.tv_handled_banliname.setText(Line.getBanliname());
        }

        // Listeners are re-attached on every bind, so the captured position belongs to this row,
        // not to the row the recycled view first held.
        viewHolder.tv_handled_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickinview.click_one(position);
            }
        });
        viewHolder.tv_handled_cuiban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickinview.click_two(position);
            }
        });
        viewHolder.tv_handled_jiedian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickinview.click_icon(position);
            }
        });
        viewHolder.tv_handled_fenyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickinview.click_fenyue(position);
            }
        });
        // ll_handled_all spans the whole row and reports click_ALL.
        viewHolder.ll_handled_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickinview.click_ALL(position);
            }
        });

        return convertView;
    }

    /**
     * Static holder that caches the row's views found at inflation, so rebinding skips
     * findViewById.
     */
    static class ViewHolder {
        TextView tv_approval_handled;
        TextView tv_handled_type;
        TextView tv_handled_name;
        TextView tv_handled_fenyue;
        TextView tv_handled_starttime;
        TextView tv_handled_endtime;
        TextView tv_handled_counttime;
        TextView tv_handled_look;
        TextView tv_handled_shou;
        TextView tv_handled_cuiban;
        TextView tv_handled_jiedian;
        TextView tv_name_one;
        LinearLayout ll_handled_all;
        TextView tv_handled_banliname;

    }
}
