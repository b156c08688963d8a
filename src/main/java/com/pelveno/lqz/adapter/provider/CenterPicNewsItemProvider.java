/*
 * Binds a news row with one large centred image as view type 200, plus a bottom-right label that
 * counts the pictures when there is more than one.
 */
package com.pelveno.lqz.adapter.provider;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.teacher.InfoListBean;
import com.pelveno.lqz.util.GlideUtils;
import com.pelveno.lqz.util.UiUtils;

public class CenterPicNewsItemProvider extends BaseNewsItemProvider {

    public CenterPicNewsItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return 200;
    }

    @Override
    public int layout() {
        return R.layout.item_center_pic_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, InfoListBean news) {
        TextView tvBottomRight = helper.getView(R.id.tv_bottom_right);
        helper.setVisible(R.id.iv_play, false);

        // With one image the label and its icon are cleared; otherwise the group icon is shown
        // and, for three images, the text is "3" followed by the img_unit string.
        if (news.image_list.size() == 1) {
            tvBottomRight.setCompoundDrawables(null, null, null, null);
            helper.setText(R.id.tv_bottom_right, "");
        } else {
            tvBottomRight.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_picture_group), null, null, null);
            helper.setText(R.id.tv_bottom_right, news.image_list.size() + UiUtils.getString(R.string.img_unit));
        }

        // Loads the first image, replacing list/300x196 with large in its URL, so image_list must
        // not be empty.
        GlideUtils.load(mContext, news.image_list.get(0).url.replace("list/300x196", "large"), (ImageView) helper.getView(R.id.iv_img));
    }
}
