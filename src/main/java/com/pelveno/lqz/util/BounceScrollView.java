/*
 * Reports a fraction from 0 to 1 to its listener on every vertical scroll change; with no listener
 * set, it scrolls like a plain ScrollView.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动视图：滚动时按滚过的距离（满 200dp 为不透明）通知标题栏透明度
 */
public class BounceScrollView extends ScrollView {
    private TranslucentListener translucentListener;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTranslucentListener(TranslucentListener translucentListener) {
        this.translucentListener = translucentListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (translucentListener != null) {
            // This is 200dp in pixels: at density 2, full is 400, so t = 100 gives 0.25, and any t
            // of 400 or more gives 1.
            float full = 200 * getResources().getDisplayMetrics().density;
            translucentListener.onTranslucent(Math.max(0f, Math.min(1f, t / full)));
        }
    }
}
