/*
 * Feeds a grid of offer items through BaseItemAdapter. createViewHolder records the context and
 * builds an OfferViewHolder for the single grid layout. bindView then fills each cell with the
 * item's process name and an image that Glide loads from a fixed download prefix followed by the
 * item's image path. The title and click listener are only stored here; nothing in this file reads
 * them.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.AllOffBean;
import com.almerel.weichat.ui.base.BaseItemAdapter;
import com.almerel.weichat.ui.base.BaseViewHolder2;

import org.xutils.view.annotation.ViewInject;

public class AllOfferAdapter<T extends AllOffBean.DataBean> extends BaseItemAdapter<T> {
    public Context context;
    private String title;
    public OfferClickListener clickListener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClickListener(OfferClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder2<T> createViewHolder(Context context, T itemBean, int itemType) {
        // The holder's bindView passes this outer field to Glide, so it must be set before any
        // cell binds; each new holder overwrites it with the context it was created with.
        this.context = context;
        return new OfferViewHolder(context, getLayoutId(itemBean, itemType));
    }

    private class OfferViewHolder extends BaseViewHolder2<T> {
        @ViewInject(R.id.img_alloffer)
        private ImageView imageView;

        @ViewInject(R.id.tv_alloffer)
        private TextView titleView;

        public OfferViewHolder(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindView() {
            titleView.setText(((AllOffBean.DataBean) data).getProcessName());
            // Clears any tag the recycled view still carries before Glide loads into it.
            imageView.setTag(null);
            Glide.with(context).load("http://platform.campus.example:8088/platform/dl" + ((AllOffBean.DataBean) data).getProcessImg()).into(imageView);
            Log.e("ZZZZZZZZZZZZZZZZZZZ1", "http://platform.campus.example:8088/platform/dl" + ((AllOffBean.DataBean) data).getProcessImg());
        }
    }

    @Override
    protected int getLayoutId(T itemBean, int itemType) {
        // Every item maps to this one layout, whatever its item type.
        return R.layout.item_grid_alloffer;
    }

    public interface OfferClickListener {

        void onItemClick(int position);

        void onItemLongClick(int position);

        void onItemAction(int itemPosition);
    }
}
