/*
 * Draws a news item with three pictures as view type 400, loading the first three entries of
 * image_list into three image views after the shared text binding.
 */
package com.almerel.weichat.adapter.news;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.InfoListBean;
import com.almerel.weichat.util.ImageLoader;

public class ThreePicsNewsProvider extends NewsItemProvider {

    public ThreePicsNewsProvider(String c) {
        super(c);
    }

    @Override
    protected void bindContent(BaseViewHolder holder, InfoListBean data) {
        // Needs at least three entries in image_list; indexes 0, 1 and 2 map to the first, second
        // and third image view in that order.
        ImageLoader.load(mContext, data.image_list.get(0).url, holder.getView(R.id.iv_img1));
        ImageLoader.load(mContext, data.image_list.get(1).url, holder.getView(R.id.iv_img2));
        ImageLoader.load(mContext, data.image_list.get(2).url, holder.getView(R.id.iv_img3));
    }

    @Override
    public int viewType() {
        return 400;
    }

    @Override
    public int layout() {
        return R.layout.item_three_pics_news;
    }
}
