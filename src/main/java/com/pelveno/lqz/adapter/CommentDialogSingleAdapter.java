/*
 * Binds each comment of a PinglunBean to one row: a Glide-loaded avatar, then name, text and time.
 * The comment's replies go to a VerticalCommentLayout together with the shared listener.
 */
package com.pelveno.lqz.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.PinglunBean;
import com.pelveno.lqz.util.VerticalCommentLayout;

/**
 * 评论弹窗中的评论：头像、名字、内容、时间，其下为回复
 */
public class CommentDialogSingleAdapter extends BaseQuickAdapter<PinglunBean.DataBean, BaseViewHolder> {
    /**
     * All rows' reply layouts share this one listener.
     */
    private final VerticalCommentLayout.CommentLayoutListener listener;

    public CommentDialogSingleAdapter(VerticalCommentLayout.CommentLayoutListener listener) {
        // Starts with a null data list; rows appear once data is supplied through the base
        // adapter.
        super(R.layout.item_comment_single, null);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PinglunBean.DataBean item) {
        // The default avatar shows while loading and also when loading fails, so a missing or bad
        // URL still yields an avatar.
        Glide.with(mContext).load(item.getUserPhoto())
                .apply(new RequestOptions().placeholder(R.drawable.avatar_normal).error(R.drawable.avatar_normal))
                .into((ImageView) helper.getView(R.id.iv_comment_avatar));
        // setText returns the helper, so the three text fields chain in one statement.
        helper.setText(R.id.tv_comment_name, item.getUsername())
                .setText(R.id.tv_comment_content, item.getContent())
                .setText(R.id.tv_comment_time, item.getTime());
        ((VerticalCommentLayout) helper.getView(R.id.vcl_comment_reply)).setComments(item.getReply(), listener);
    }
}
