/*
 * Shows each message group as a row holding a nested RecyclerView of its lines, drawn by
 * GrideAdapter in a one-column grid. When the group has a URL, the row shows a details hint and a
 * divider, and a tap opens WebViewbeiActivity with that URL. Otherwise the hint and divider are
 * hidden and the tap handler is cleared.
 */
package com.almerel.weichat.adapter.modelAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.ModelBean;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;

import java.util.List;

public class ListAdapter extends BaseQuickAdapter {
    private List<ModelBean.DataBean.MsgdataBean> dataList;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object data) {
        bindItem(holder, (ModelBean.DataBean.MsgdataBean) data);
    }

    public ListAdapter(Context context, List<ModelBean.DataBean.MsgdataBean> dataList) {
        super(R.layout.item_layout, dataList);
        this.mContext = context;
        this.dataList = dataList;
    }

    protected void bindItem(@NonNull BaseViewHolder holder, final ModelBean.DataBean.MsgdataBean bean) {
        final RecyclerView rv_img = holder.getView(R.id.rv_img);
        final LinearLayout ll_mess_zong = holder.getView(R.id.ll_mess_zong);
        final TextView tv_xiangqing = holder.getView(R.id.tv_xiangqing);
        final View vv = holder.getView(R.id.vv);
        // A one-span grid lays out one line per row; a new layout manager and a new GrideAdapter
        // are created on every bind.
        rv_img.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The lines come from dataList at the holder's position rather than from bean, so that
        // position must equal the item's index in dataList.
        rv_img.setAdapter(new GrideAdapter(mContext, dataList.get(holder.getPosition()).getMsglist(), dataList));

        if(!TextUtils.isEmpty(bean.getUrl())){
            tv_xiangqing.setVisibility(View.VISIBLE);
            vv.setVisibility(View.VISIBLE);
            ll_mess_zong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("555555555555TQ", "===============");
                    Intent intent = new Intent(mContext, WebViewbeiActivity.class);
                    intent.putExtra("url",bean.getUrl());
                    mContext.startActivity(intent);
                }
            });

        }else{
            tv_xiangqing.setVisibility(View.GONE);
            vv.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from keeping the tap handler of a group
            // that had a URL.
            ll_mess_zong.setOnClickListener(null);
        }

    }

}
