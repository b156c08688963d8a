package com.pelveno.lqz.util;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭自身滚动拦截的 NestedScrollView：标签栏吸顶后交给内层列表滚动
 */
public class JudgeNestedScrollView extends NestedScrollView {
    /**
     * True by default, so the view scrolls like a plain NestedScrollView until told otherwise.
     */
    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, the view never intercepts and super is not asked, so every drag reaches the
        // inner list.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
