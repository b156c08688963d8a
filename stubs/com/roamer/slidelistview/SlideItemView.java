// Part of the stand-in for the roamer SlideListView library (com.roamer.slidelistview, not served
// by any registry): one row of a SlideBaseAdapter, whose front view slides over its back views.
package com.roamer.slidelistview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

class SlideItemView extends FrameLayout {
    private View front;
    private View leftBack;
    private View rightBack;

    SlideItemView(Context context) {
        super(context);
    }

    void setLeftBack(View view) {
        leftBack = view;
        addBack(view);
    }

    void setRightBack(View view) {
        rightBack = view;
        addBack(view);
    }

    private void addBack(View view) {
        if (view != null) {
            view.setVisibility(INVISIBLE);
            addView(view);
        }
    }

    void setFront(View view) {
        front = view;
        addView(view);
    }

    float getOffset() {
        return front.getTranslationX();
    }

    /** Moves the front view by offset pixels (right is positive), as far as a back view reaches. */
    void slideTo(float offset) {
        float max = leftBack == null ? 0 : leftBack.getWidth();
        float min = rightBack == null ? 0 : -rightBack.getWidth();
        offset = Math.max(min, Math.min(max, offset));
        front.setTranslationX(offset);
        if (leftBack != null) {
            leftBack.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (rightBack != null) {
            rightBack.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    /** After a drag: stays open when more than half of a back view shows, else closes. */
    void settle() {
        float offset = getOffset();
        if (offset > 0 && offset * 2 > leftBack.getWidth()) {
            slideTo(leftBack.getWidth());
        } else if (offset < 0 && -offset * 2 > rightBack.getWidth()) {
            slideTo(-rightBack.getWidth());
        } else {
            slideTo(0);
        }
    }
}
