// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh, not served by any registry): a
// layout whose content can be pulled down; while pulled and on release it tells the multi-purpose
// listener how far the header is out.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout {
    private final int headerHeight = DensityUtil.dp2px(100);
    private SimpleMultiPurposeListener listener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The content never moves here and the header argument is null, and release reports offset 0
     * at once, where the library drags the content, passes its header and reports the falling
     * offsets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int offset = (int) Math.max(0, ev.getY() - downY);
        if (listener != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            listener.onHeaderPulling(null, 1f * offset / headerHeight, offset, headerHeight, 2 * headerHeight);
        } else if (listener != null && ev.getAction() == MotionEvent.ACTION_UP) {
            listener.onHeaderReleasing((RefreshHeader) null, 0, 0, headerHeight, 2 * headerHeight);
        }
        return super.dispatchTouchEvent(ev);
    }
}
