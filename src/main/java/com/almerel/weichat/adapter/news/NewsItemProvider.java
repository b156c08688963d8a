/*
 * Base for the news row providers. The library calls convert, and bindItem writes the shared
 * title, read count, comment count, date and pinned tag, then hands the row to bindContent for
 * each subclass's pictures. The channel code given at construction decides whether a row can be
 * pinned.
 */
package com.almerel.weichat.adapter.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.InfoListBean;
import com.almerel.weichat.util.ResourceUtil;

public abstract class NewsItemProvider extends BaseItemProvider<InfoListBean, BaseViewHolder> {

    private String channelCode;

    @Override
    public void
    convert(BaseViewHolder helper, InfoListBean data, int position) {
        bindItem(helper, data, position);
    }

    public NewsItemProvider(String c) {
        channelCode = c;
    }

    public void bindItem(BaseViewHolder holder, InfoListBean data, int position) {
        // An empty title returns before any view is written, bindContent included.
        if (TextUtils.isEmpty(data.title))
            return;

        holder.setText(R.id.tv_title, data.title)
                .setText(R.id.tv_author, data.read_count + "观看")
                .setText(R.id.tv_comment_num, data.pinglun_count + ResourceUtil.getString(R.string
                        .comment))
                .setText(R.id.tv_time, data.publish_date);
        // the first item of the first channel is marked as pinned
        boolean topToDetial = holder.getAdapterPosition() == 0 && channelCode.equals(ResourceUtil.getStringArray(R.array.channel_code)[0]);
        holder.setVisible(R.id.tv_tag, topToDetial);
        holder.setVisible(R.id.tv_comment_num, true);

        // The tag text is reset on every bind, to empty when the row is not pinned, so recycled
        // rows drop an old tag.
        String s = "";
        if (topToDetial) {
            s = ResourceUtil.getString(R.string.top_tv);
            holder.setTextColor(R.id.tv_tag, ResourceUtil.getColor(R.color.color_F96B6B));
        }
        holder.setText(R.id.tv_tag, s);

        bindContent(holder, data);
    }

    protected abstract void bindContent(BaseViewHolder holder, InfoListBean data);
}
