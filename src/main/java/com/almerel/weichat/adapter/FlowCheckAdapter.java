/*
 * Lists the check steps of a flow, one row per FlowCheckListBean, showing its check position,
 * opinion, time and signer name. setFlowCheckList swaps the list and redraws the rows. getView
 * recycles rows through FlowViewHolder. The list must not be null, because getCount reads its size
 * directly.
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
import com.pelveno.lqz.bean.DaibanclickBean;

import java.util.List;

public class FlowCheckAdapter extends BaseAdapter {
    private Context context;
    private List<DaibanclickBean.DataBean.FlowCheckListBean> flowCheckList;

    public FlowCheckAdapter(Context context, List<DaibanclickBean.DataBean.FlowCheckListBean> flowCheckList) {
        this.context = context;
        this.flowCheckList = flowCheckList;
    }

    /**
     * Replaces the reference rather than copying the contents, then notifies the list so that
     * getCount and getView are asked again.
     */
    public void setFlowCheckList(List<DaibanclickBean.DataBean.FlowCheckListBean> flowCheckList) {
        this.flowCheckList = flowCheckList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return flowCheckList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; a caller that needs the bean must read the
        // list it passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final FlowViewHolder holder;
        View convertView = view;
        if (convertView == null) {
            holder = new FlowViewHolder();
            // Inflated against the parent without attaching, so the row root's layout params are
            // resolved by the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daibanliucheng, viewGroup, false);
            holder.nameTv = convertView.findViewById(R.id.tv_daiban_name);
            holder.opinionTv = convertView.findViewById(R.id.tv_daiban_opinion);
            holder.timeTv = convertView.findViewById(R.id.tv_daiban_time);
            holder.signTv = convertView.findViewById(R.id.tv_daiban_qianzi);
            convertView.setTag(holder);
        } else {
            holder = (FlowViewHolder) convertView.getTag();
        }
        // The bean is read fresh for every bind, because a recycled holder still shows the row it
        // was last bound to.
        DaibanclickBean.DataBean.FlowCheckListBean flowCheckListBean = flowCheckList.get(i);

        // A null or empty value is written as an empty string rather than skipped, so a recycled
        // row never keeps text from the row it showed before; the same holds for the three fields
        // below.
        if (TextUtils.isEmpty(flowCheckListBean.getCheckPosition())) {
            holder.nameTv.setText("");
        } else {
            holder.nameTv.setText(flowCheckListBean.getCheckPosition());
        }
        if (TextUtils.isEmpty(flowCheckListBean.getCheckOption())) {
            holder.opinionTv.setText("");
        } else {
            holder.opinionTv.setText(flowCheckListBean.getCheckOption());
        }
        if (TextUtils.isEmpty(flowCheckListBean.getChecktime())) {
            holder.timeTv.setText("");
        } else {
            holder.timeTv.setText(flowCheckListBean.getChecktime());
        }
        if (TextUtils.isEmpty(flowCheckListBean.getCheckName())) {
            holder.signTv.setText("");
        } else {
            holder.signTv.setText(flowCheckListBean.getCheckName());
        }

        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; one is built per inflated row and
     * stored in its tag.
     */
    static class FlowViewHolder {
        TextView nameTv;
        TextView opinionTv;
        TextView timeTv;
        TextView signTv;
    }


}
