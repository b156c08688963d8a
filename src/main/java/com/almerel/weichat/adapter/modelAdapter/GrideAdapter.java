/*
 * Renders the lines of one message inside a BaseQuickAdapter list. Each item is a MsglistBean;
 * convert casts it and bindItem styles a title TextView and a content TextView according to the
 * item's type code. Types 1, 2, 3 and 5 show only the content line, in differing colors and sizes.
 * Type 4 shows a title followed by a colon beside a bold content value. ListAdapter builds one of
 * these for each outer row, from that row's message list.
 */
package com.almerel.weichat.adapter.modelAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.ModelBean;

import java.util.List;

public class GrideAdapter extends BaseQuickAdapter {
    //创建一个list集合来存储数据
    private List<ModelBean.DataBean.MsgdataBean.MsglistBean> messageList;
    private List<ModelBean.DataBean.MsgdataBean> dataList;
    public ItemClickListener listener;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object data) {
        bindItem(holder, (ModelBean.DataBean.MsgdataBean.MsglistBean) data);
    }

    public GrideAdapter(Context context, List<ModelBean.DataBean.MsgdataBean.MsglistBean> messageList, List<ModelBean
            .DataBean.MsgdataBean> dataList) {
        // The same messageList is handed to the base class, which uses it as the displayed data.
        super(R.layout.item_appmodelmess, messageList);
        this.mContext = context;
        this.messageList = messageList;
        this.dataList = dataList;
    }

    public void setListener(ItemClickListener l) {
        this.listener = l;
    }

    /**
     * Styles are set only for the matching type, so a type outside 1 to 5 leaves the views as the
     * recycled row had them.
     */
    protected void bindItem(@NonNull BaseViewHolder holder, ModelBean.DataBean.MsgdataBean.MsglistBean bean) {
        TextView title = holder.getView(R.id.tv_app_modelmesstitle);
        TextView tvapp_modelmessstr = holder.getView(R.id.tv_app_modelmesscontent);
        LinearLayout mes = holder.getView(R.id.ll_mess);
        //1:黑色文字单独一行；2:灰色文字单独一行；3：大标题 ；4：键值对模式；5：底部辅助信息
        if (bean.getType().equals("1")) {
            title.setVisibility(View.GONE);
            tvapp_modelmessstr.setTextColor(Color.parseColor("#334856"));   //文字颜色
            tvapp_modelmessstr.setTextSize(15);  //文字大小
            tvapp_modelmessstr.setText(bean.getContent());
        } else if (bean.getType().equals("2")) {
            title.setVisibility(View.GONE);
            tvapp_modelmessstr.setTextColor(Color.parseColor("#6e8ca0"));   //文字颜色
            tvapp_modelmessstr.setTextSize(15);  //文字大小
            tvapp_modelmessstr.setText(bean.getContent());
        } else if (bean.getType().equals("3")) {
            title.setVisibility(View.GONE);
            tvapp_modelmessstr.setTextColor(Color.parseColor("#334856"));   //文字颜色
            tvapp_modelmessstr.setTextSize(17);  //文字大小
            tvapp_modelmessstr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体显示
            tvapp_modelmessstr.setText(bean.getContent());
        } else if (bean.getType().equals("4")) {
            title.setVisibility(View.VISIBLE);
            title.setTextColor(Color.parseColor("#334856"));   //文字颜色
            title.setTextSize(15);  //文字大小
            // The title gets a trailing colon, so a title "Amount" with content "20" shows
            // "Amount:" next to "20".
            title.setText(bean.getTitle() + ":");

            tvapp_modelmessstr.setTextColor(Color.parseColor("#6e8ca0"));   //文字颜色
            tvapp_modelmessstr.setTextSize(15);  //文字大小
            tvapp_modelmessstr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体显示
            tvapp_modelmessstr.setText(bean.getContent());

        } else if (bean.getType().equals("5")) {
            title.setVisibility(View.GONE);
            tvapp_modelmessstr.setTextColor(Color.parseColor("#6e8ca0"));   //文字颜色
            tvapp_modelmessstr.setTextSize(13);  //文字大小
            tvapp_modelmessstr.setText(bean.getContent());
        }
        mes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
