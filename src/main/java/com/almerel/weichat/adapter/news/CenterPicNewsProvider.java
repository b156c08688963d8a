/*
 * Draws a news item with one large centre picture as view type 200, after the shared text binding
 * of NewsItemProvider. The bottom-right label shows the picture count only when there is more than
 * one picture.
 */
package com.almerel.weichat.adapter.news;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.InfoListBean;
import com.almerel.weichat.util.ImageLoader;
import com.almerel.weichat.util.ResourceUtil;

public class CenterPicNewsProvider extends NewsItemProvider {

    public CenterPicNewsProvider(String c) {
        super(c);
    }

    @Override
    protected void bindContent(BaseViewHolder holder, InfoListBean data) {
        TextView tvBottomRight = holder.getView(R.id.tv_bottom_right);
        holder.setVisible(R.id.iv_play, false);
        // One picture clears both the icon and the text; with three pictures the label shows the
        // group icon and "3" followed by the unit string.
        if (data.image_list.size() == 1) {
            tvBottomRight.setCompoundDrawables(null, null, null, null);
            tvBottomRight.setText("");
        } else {
            tvBottomRight.setCompoundDrawables(mContext.getResources().getDrawable(R.mipmap.icon_picture_group),
                    null, null, null);
            holder.setText(R.id.tv_bottom_right, data.image_list.size() + ResourceUtil.getString(R.string.img_unit));
        }

        // Needs at least one image; the "list/300x196" segment of the first URL is replaced with
        // "large" to load the bigger picture.
        ImageLoader.load(mContext, data.image_list.get(0).url.replace("list/300x196", "large"), holder.getView(R.id.iv_img));
    }

    @Override
    public int viewType() {
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_center_pic_news;
    }


}
