/*
 * Binds a news row with a single image beside the text as view type 300, hiding the duration area
 * of its layout.
 */
package com.pelveno.lqz.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.teacher.InfoListBean;
import com.pelveno.lqz.util.GlideUtils;

public class RightPicNewsItemProvider extends BaseNewsItemProvider {

    public RightPicNewsItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.item_pic_video_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, InfoListBean news) {
        helper.setVisible(R.id.ll_duration, false);

        // Only the first image is shown, so the list must hold at least one.
        GlideUtils.load(mContext, news.image_list.get(0).url, (ImageView) helper.getView(R.id.iv_img));
    }

}
