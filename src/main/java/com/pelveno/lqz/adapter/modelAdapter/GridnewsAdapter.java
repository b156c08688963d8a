/*
 * Gives BaseQuickAdapter the item_modelnews row layout and a ModelnewsBean message list, so it
 * inflates one row per entry. convert writes nothing into the rows, so each row shows its layout
 * as inflated.
 */
package com.pelveno.lqz.adapter.modelAdapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.ModelnewsBean;

import java.util.List;

public class GridnewsAdapter extends BaseQuickAdapter<ModelnewsBean.DataBean.MsgdataBean, BaseViewHolder> {
    private List<ModelnewsBean.DataBean.MsgdataBean> dataBeans;
    /**
     * Sets the base adapter's mContext field along with the list.
     */
    public  GridnewsAdapter(Context context, List<ModelnewsBean.DataBean.MsgdataBean> data) {
        super(R.layout.item_modelnews, data);
        this.mContext = context;
        this.dataBeans = data;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ModelnewsBean.DataBean.MsgdataBean msgdataBean) {
    }


}
