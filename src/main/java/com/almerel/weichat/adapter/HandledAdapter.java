/*
 * Fills rows of a list of handled items using the classic BaseAdapter pattern. getView inflates
 * item_handled once per recycled view, caches its child views in a HandledViewHolder kept as the
 * view's tag, then writes one item's text and badge visibility into them. The row count comes from
 * the adapter's own bean list, but each row's data is read from the static
 * HandledFragment.handledList, so both must hold the same items in the same order. Taps on the
 * badges, the node view and the whole row go to a HandledClickListener with the row position, and
 * the caller must install it with setListener before any tap.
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
import com.almerel.weichat.bean.HandledBean;
import com.almerel.weichat.fragment.HandledFragment;

import java.util.List;

public class HandledAdapter extends BaseAdapter {
    private Context context;
    private List<HandledBean> beans;
    /**
     * Public, and read inside every click handler without a null check, so it must be set before
     * the first tap.
     */
    public HandledClickListener listener;
    public HandledAdapter(Context c,List<HandledBean> beanList){
        this.context = c ;
        this.beans = beanList ;
    }
    public void setListener(HandledClickListener l){
        this.listener = l ;
    }
    /**
     * Replaces the list used for the row count and asks the view to redraw; row contents still
     * come from HandledFragment.handledList.
     */
    public void setBeans(List<HandledBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself rather than the bean, so callers of getItem receive an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        HandledViewHolder viewHolder = null;
        // A view is inflated only when the list has none to recycle; otherwise the holder stored
        // as its tag supplies the child views without another findViewById pass.
        if (convertView == null){
            viewHolder = new HandledViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_handled,parent, false);
            //转换视图、填充布局.
            viewHolder.approvalView = (TextView) convertView.findViewById(R.id.tv_approval_handled);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_handled_type);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_handled_name);
            viewHolder.labelView = (TextView) convertView.findViewById(R.id.tv_name_one);
            viewHolder.installmentView = (TextView) convertView.findViewById(R.id.tv_handled_fenyue);
            viewHolder.startTimeView = (TextView) convertView.findViewById(R.id.tv_handled_starttime);
            viewHolder.endTimeView = (TextView) convertView.findViewById(R.id.tv_handled_endtime);
            viewHolder.countTimeView = (TextView) convertView.findViewById(R.id.tv_handled_counttime);
            viewHolder.receivedView = (TextView)convertView.findViewById(R.id.tv_handled_shou);
            viewHolder.urgeView = (TextView) convertView.findViewById(R.id.tv_handled_cuiban);
            viewHolder.nodeView = (TextView) convertView.findViewById(R.id.tv_handled_jiedian);
            viewHolder.handlerView = (TextView) convertView.findViewById(R.id.tv_handled_banliname);
            viewHolder.container = (LinearLayout)convertView.findViewById(R.id.ll_handled_all);
            //设置标签.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (HandledViewHolder) convertView.getTag();
        }
        // Reads from the fragment's static list by position, so a position past that list's end
        // throws even when beans is longer.
        HandledBean bean = HandledFragment.handledList.get(position);
        // Each text field is written on every bind, as empty text when there is no value, because
        // a recycled row would otherwise keep the previous item's text.
        if (TextUtils.isEmpty(bean.getTitle())){
            viewHolder.approvalView.setText("");
        }else {
            viewHolder.approvalView.setText(bean.getTitle());
        }
        // Badge visibility is set in both directions for the same reason; GONE also removes the
        // badge's space from the row.
        if (bean.getIsshouhui()){
            viewHolder.receivedView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.receivedView.setVisibility(View.GONE);
        }
        //催办
        if (bean.isIscuiban()){
            viewHolder.urgeView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.urgeView.setVisibility(View.GONE);
        }
        //分月
        if (bean.isIsfenyue()){
            viewHolder.installmentView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.installmentView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getStatus())){
            viewHolder.typeView.setText("");
        }else {
            viewHolder.typeView.setText(bean.getStatus());
        }
        // Type "1" labels the value as a name and "2" as the applicant; any other type leaves the
        // label text untouched.
        if (bean.getType().equals("1")){
            viewHolder.labelView.setText("姓名:");
        }else if(bean.getType().equals("2")){
            viewHolder.labelView.setText("申请人:");
        }
        if (TextUtils.isEmpty(bean.getName())){
            viewHolder.nameView.setText("");
        }else {
            viewHolder.nameView.setText(bean.getName());
        }
        if (TextUtils.isEmpty(bean.getStarttime())){
            viewHolder.startTimeView.setText("");
        }else {
            viewHolder.startTimeView.setText(bean.getStarttime());
        }
        if (TextUtils.isEmpty(bean.getEndtime())){
            viewHolder.endTimeView.setText("");
        }else {
            viewHolder.endTimeView.setText(bean.getEndtime());
        }
        if (TextUtils.isEmpty(bean.getCounttime())){
            viewHolder.countTimeView.setText("");
        }else {
            viewHolder.countTimeView.setText(bean.getCounttime());
        }
        if (TextUtils.isEmpty(bean.getBanliname())){
            viewHolder.handlerView.setText("");
        }else {
            viewHolder.handlerView.setText(bean.getBanliname());
        }
        // Listeners are replaced on each bind so a recycled row reports its current position,
        // captured by the final parameter, instead of the one it had before.
        final HandledViewHolder finalViewHolder = viewHolder;
        finalViewHolder.receivedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReceive(position);
            }
        });

        finalViewHolder.urgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUrge(position);
            }
        });

        finalViewHolder.nodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNodeClick(position);
            }
        });

        finalViewHolder.installmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInstallmentClick(position);
            }
        });

        finalViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }
    /**
     * Callbacks receive only the adapter position; the handler looks up the item itself.
     */
    public interface HandledClickListener {
        void onReceive(int position);
        void onUrge(int position);
        void onNodeClick(int position);
        void onInstallmentClick(int position);
        void onItemClick(int position);
    }
    /**
     * Holds the row's child views so they are found once per inflated view.
     */
    static class HandledViewHolder{
        TextView approvalView;
        TextView typeView;
        TextView nameView;
        TextView startTimeView;
        TextView endTimeView;
        TextView countTimeView;
        TextView urgeView;
        TextView nodeView;
        TextView handlerView;
        TextView receivedView;
        TextView labelView;
        TextView installmentView;
        LinearLayout container;
        TextView extraView;
    }
}
