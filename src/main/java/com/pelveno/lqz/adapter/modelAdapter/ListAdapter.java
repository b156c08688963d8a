/*
 * Shows each ModelBean message group as an item_layout row that holds a nested RecyclerView. A
 * GrideAdapter renders that group's msglist entries inside it. Tapping the row's ll_mess_zong
 * container starts WebViewbeiActivity with the group's URL under the "url" extra.
 */
package com.pelveno.lqz.adapter.modelAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.ModelBean;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;

import java.util.List;

public class ListAdapter extends BaseQuickAdapter<ModelBean.DataBean.MsgdataBean, BaseViewHolder> {
    private List<ModelBean.DataBean.MsgdataBean> dataBeans;

    public ListAdapter(Context context, List<ModelBean.DataBean.MsgdataBean> dataBeanslist) {
        super(R.layout.item_layout, dataBeanslist);
        this.mContext = context;
        this.dataBeans = dataBeanslist;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final ModelBean.DataBean.MsgdataBean msgdataBean) {
        RecyclerView rvImg = baseViewHolder.getView(R.id.rv_img);
        LinearLayout ll_mess_zong = baseViewHolder.getView(R.id.ll_mess_zong);
        // A one-span GridLayoutManager lays the nested entries out in a single column. The manager
        // and the nested adapter are built anew on every bind, so a recycled row never keeps the
        // previous group's entries.
        rvImg.setLayoutManager(new GridLayoutManager(mContext,1));
        // Looks the group up in dataBeans by the holder's position rather than using msgdataBean.
        // For example, the row at position 2 gets dataBeans.get(2).getMsglist().
        GrideAdapter adapter = new GrideAdapter(mContext,dataBeans.get(baseViewHolder.getPosition()).getMsglist(),dataBeans);
        rvImg.setAdapter(adapter);
        ll_mess_zong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("555555555555TQ","===============");
                Intent intent = new Intent(mContext, WebViewbeiActivity.class);
            intent.putExtra("url", msgdataBean.getUrl());
            mContext.startActivity(intent);
            }
        });


    }
}
