/*
 * Binds ModelnewsBean message items to item_modelnews rows through BaseQuickAdapter. convert casts
 * each raw item and passes it to bindItem, which sets nothing, so rows show the layout as
 * inflated.
 */
package com.almerel.weichat.adapter.modelAdapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.ModelnewsBean;

import java.util.List;

public class GridnewsAdapter extends BaseQuickAdapter {
    //创建一个list集合来存储数据
    private List<ModelnewsBean.DataBean.MsgdataBean> items;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object data) {
        bindItem(holder, (ModelnewsBean.DataBean.MsgdataBean) data);
    }

    /**
     * The items list is given to the base class as its data and is also kept in a field.
     */
    public GridnewsAdapter(Context context, List<ModelnewsBean.DataBean.MsgdataBean> items) {
        super(R.layout.item_modelnews, items);
        this.mContext = context;
        this.items = items;
    }

    protected void bindItem(@NonNull BaseViewHolder holder, ModelnewsBean.DataBean.MsgdataBean bean) {

    }

}
