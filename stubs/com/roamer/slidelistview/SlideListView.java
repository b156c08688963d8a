// Stand-in for the roamer SlideListView library's SlideListView (com.roamer.slidelistview, not
// served by any registry): a ListView whose rows made by a SlideBaseAdapter slide sideways under a
// horizontal drag to uncover their back views; a new touch closes an open row.
package com.roamer.slidelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class SlideListView extends ListView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private SlideItemView touched;
    private SlideItemView open;
    private boolean sliding;

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            sliding = false;
            touched = rowAt(ev.getX(), ev.getY());
            if (open != null && open != touched) {
                open.slideTo(0);
                open = null;
            }
            startOffset = touched == null ? 0 : touched.getOffset();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSlide(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!sliding && ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSlide(ev)) {
            // the list stops its own press or scroll
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!sliding) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touched.slideTo(startOffset + ev.getX() - downX);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row jumps straight to its end position here, where the library animates the
                // slide.
                touched.settle();
                open = touched.getOffset() != 0 ? touched : null;
                sliding = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** A drag on a slidable row that is more sideways than up or down starts sliding it. */
    private boolean startsSlide(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            sliding = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return sliding;
    }

    private SlideItemView rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        return row instanceof SlideItemView ? (SlideItemView) row : null;
    }
}
