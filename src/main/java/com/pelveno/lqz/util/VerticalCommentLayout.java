/*
 * Lays out a comment's replies as a vertical column of text rows, one per reply, each showing the
 * user name and the content. A tap or long press on a row goes to the CommentLayoutListener along
 * with the reply and its index. Of the listener's methods, setComments calls only the two reply
 * ones.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.bean.GetlastBean;
import com.pelveno.lqz.bean.SecondLevelBean;

import java.util.List;

/**
 * 一条评论下的回复，竖排；点击或长按一条回复交给监听者
 */
public class VerticalCommentLayout extends LinearLayout {

    /**
     * 评论区的回调：回复的点击与长按，以及评论、回复、学习记录的结果
     */
    public interface CommentLayoutListener {
        void onReplyClick(View view, SecondLevelBean child, int position);

        void onReplyLongClick(View view, SecondLevelBean child, int position);

        void onCommentPosted(String response);

        void onCommentFailed(String error);

        void onReplyPosted(String response);

        void onReplyFailed(String error);

        void onStudyRecordSaved(GetlastBean bean);

        void onStudyRecordFailed(GetlastBean bean);

        void onRefreshRequested();

        void onLoadFinished();
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setComments(List<SecondLevelBean> replies, final CommentLayoutListener listener) {
        // Clearing first means a second call replaces the old rows instead of appending to them,
        // and a null list leaves the layout empty.
        removeAllViews();
        if (replies == null) {
            return;
        }
        for (int i = 0; i < replies.size(); i++) {
            final SecondLevelBean reply = replies.get(i);
            // The anonymous listeners need a final copy of the loop index; it is the reply's index
            // in the list passed in.
            final int position = i;
            TextView text = new TextView(getContext());
            text.setText(reply.getUsername() + "：" + reply.getContent());
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReplyClick(v, reply, position);
                }
            });
            text.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onReplyLongClick(v, reply, position);
                    // Returning true consumes the long press, so the click handler does not also
                    // fire for it.
                    return true;
                }
            });
            addView(text);
        }
    }
}
