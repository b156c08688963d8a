/*
 * Binds the shared parts of a news row in a multi-type list: title, view count, comment count,
 * date and a coloured tag. Subclasses supply the view type and layout and fill their own views in
 * setData, which convert calls last, after the shared fields are set. The channel code given at
 * construction decides whether the first row is marked as top news.
 */
package com.pelveno.lqz.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.teacher.InfoListBean;
import com.pelveno.lqz.util.UiUtils;

public abstract class BaseNewsItemProvider extends BaseItemProvider<InfoListBean, BaseViewHolder> {
    private String mChannelCode;

    public BaseNewsItemProvider(String channelCode) {
        this.mChannelCode = channelCode;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoListBean news, int position) {
        // A row with an empty or null title is left as it is, and neither the shared fields nor
        // setData are bound.
        if (TextUtils.isEmpty(news.title)) {
            return;
        }

        helper.setText(R.id.tv_title, news.title)
                .setText(R.id.tv_author, news.read_count + "观看")
                .setText(R.id.tv_comment_num, news.pinglun_count + UiUtils.getString(R.string.comment))
                .setText(R.id.tv_time, news.publish_date);

        int adapterPosition = helper.getAdapterPosition();
        String[] channelCodeArray = UiUtils.getStringArr(R.array.channel_code);
        // True only at adapter position 0 in the channel whose code equals the first entry of
        // channel_code; the channel code is read only at position 0, where it must not be null.
        boolean isTopNews = adapterPosition == 0 && mChannelCode.equals(channelCodeArray[0]);
        boolean isHotNews = false;
        boolean isAdNews = false;
        boolean isMovieNews = false;
        //新闻只展示以下类型的 Tag
        helper.setVisible(R.id.tv_tag, isTopNews || isHotNews || isAdNews);
        helper.setVisible(R.id.tv_comment_num, isAdNews ? false : true);
        String tag = "";
        if (isTopNews) {
            tag = UiUtils.getString(R.string.top_tv);
            helper.setTextColor(R.id.tv_tag, UiUtils.getColor(R.color.color_F96B6B));
        } else if (isHotNews) {
            tag = UiUtils.getString(R.string.hot);
            helper.setTextColor(R.id.tv_tag, UiUtils.getColor(R.color.color_F96B6B));
        } else if (isAdNews) {
            tag = UiUtils.getString(R.string.ad);
            helper.setTextColor(R.id.tv_tag, UiUtils.getColor(R.color.color_3091D8));
        } else if (isMovieNews) {
            tag = UiUtils.getString(R.string.tag_movie);
            helper.setTextColor(R.id.tv_tag, UiUtils.getColor(R.color.color_F96B6B));
        }
        helper.setText(R.id.tv_tag, tag);

        setData(helper, news);
    }

    protected abstract void setData(BaseViewHolder helper, InfoListBean news);

}
