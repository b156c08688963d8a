/*
 * Draws a picture news item as view type 300: after the shared text binding it hides the duration
 * area and loads the first image.
 */
package com.almerel.weichat.adapter.news;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.InfoListBean;
import com.almerel.weichat.util.ImageLoader;

public class PicVideoNewsProvider extends NewsItemProvider {

    public PicVideoNewsProvider(String c) {
        super(c);
    }

    @Override
    protected void bindContent(BaseViewHolder holder, InfoListBean data) {
        holder.setVisible(R.id.ll_duration, false);
        // Needs at least one entry in image_list.
        ImageLoader.load(mContext, data.image_list.get(0).url, holder.getView(R.id.iv_img));
    }

    @Override
    public int viewType() {
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.item_pic_video_news;
    }
}
