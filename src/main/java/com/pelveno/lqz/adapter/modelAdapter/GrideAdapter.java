/*
 * Renders one ModelBean message entry per item_appmodelmess row, styling the title and content
 * text views by the entry's type code. ListAdapter creates one of these each time it binds an
 * outer row, passing that row's msglist and the whole outer list. BaseQuickAdapter holds the rows
 * and calls convert once per bound row. The click-listener interface and its setter store a
 * callback in a public field.
 */
package com.pelveno.lqz.adapter.modelAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.ModelBean;

import java.util.List;

public class GrideAdapter extends BaseQuickAdapter<ModelBean.DataBean.MsgdataBean.MsglistBean, BaseViewHolder> {
    /**
     * Reference to the list handed to the constructor; convert reads each entry from its
     * msglistBean argument, not from here.
     */
    private List<ModelBean.DataBean.MsgdataBean.MsglistBean> dataBeans;
    public OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    /**
     * The full outer group list from ListAdapter, kept alongside this row's own entries.
     */
    private List<ModelBean.DataBean.MsgdataBean> msgdataBeanList  ;
    /**
     * mContext is BaseQuickAdapter's protected context field; assigning it here sets it before any
     * row is bound.
     */
    public  GrideAdapter(Context context, List<ModelBean.DataBean.MsgdataBean.MsglistBean> data, List<ModelBean.DataBean.MsgdataBean>msgdataBeanList ) {
        super(R.layout.item_appmodelmess, data);
        this.mContext = context;
        this.dataBeans = data;
        this.msgdataBeanList = msgdataBeanList;

    }

    /**
     * Branches on getType() compared as the strings "1" to "5". A null type throws
     * NullPointerException at the first equals. Any other value matches no branch, so both text
     * views stay as inflated or as an earlier binding left them. Sizes given to setTextSize are in
     * scaled pixels.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ModelBean.DataBean.MsgdataBean.MsglistBean msglistBean) {
        TextView tv_app_modelmesstitle = baseViewHolder.getView(R.id.tv_app_modelmesstitle);
        TextView tv_app_modelmesscontent = baseViewHolder.getView(R.id.tv_app_modelmesscontent);
        LinearLayout ll_mess = baseViewHolder.getView(R.id.ll_mess);
        if (msglistBean.getType().equals("1")) {
            tv_app_modelmesstitle.setVisibility(View.GONE);
            tv_app_modelmesscontent.setTextColor(Color.parseColor("#334856"));
            tv_app_modelmesscontent.setTextSize(15);
            tv_app_modelmesscontent.setText(msglistBean.getContent());
        } else if (msglistBean.getType().equals("2")) {
            tv_app_modelmesstitle.setVisibility(View.GONE);
            tv_app_modelmesscontent.setTextColor(Color.parseColor("#6e8ca0"));
            tv_app_modelmesscontent.setTextSize(15);
            tv_app_modelmesscontent.setText(msglistBean.getContent());
        } else if (msglistBean.getType().equals("3")) {
            tv_app_modelmesstitle.setVisibility(View.GONE);
            tv_app_modelmesscontent.setTextColor(Color.parseColor("#334856"));
            tv_app_modelmesscontent.setTextSize(17);
            // Types 3 and 4 set a bold typeface, and type 3 also uses the largest size, 17.
            tv_app_modelmesscontent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_app_modelmesscontent.setText(msglistBean.getContent());
        } else if (msglistBean.getType().equals("4")) {
            // Only type 4 shows the title, and it appends a colon. For example, title "Age" with
            // content "30" shows "Age:" followed by "30".
            tv_app_modelmesstitle.setVisibility(View.VISIBLE);
            tv_app_modelmesstitle.setTextColor(Color.parseColor("#334856"));
            tv_app_modelmesstitle.setTextSize(15);
            tv_app_modelmesstitle.setText(msglistBean.getTitle() + ":");
            tv_app_modelmesscontent.setTextColor(Color.parseColor("#6e8ca0"));
            tv_app_modelmesscontent.setTextSize(15);
            tv_app_modelmesscontent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_app_modelmesscontent.setText(msglistBean.getContent());
        } else if (msglistBean.getType().equals("5")) {
            tv_app_modelmesstitle.setVisibility(View.GONE);
            tv_app_modelmesscontent.setTextColor(Color.parseColor("#6e8ca0"));
            // Type 5 uses the smallest size, 13.
            tv_app_modelmesscontent.setTextSize(13);
            tv_app_modelmesscontent.setText(msglistBean.getContent());
        }

        ll_mess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Callback shape kept by setOnItemClickListener: the view and an int position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
