/*
 * RecyclerView that runs its own horizontal scroll animations with a Scroller, and needs a
 * LinearLayoutManager because every positioning method casts to it. Each start method sets the
 * Scroller's start and distance, and sometimes lastScrollX, then invalidates. computeScroll then
 * scrolls the list, frame by frame, by the change in the Scroller's x until the animation ends.
 * snapToEdgeItem brings items near either edge fully into view, and smoothToCenter moves a visible
 * item to the horizontal centre.
 */
package com.almerel.weichat.ui.teacher;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

public class ChooseCenterRecyclerview extends RecyclerView {
    /**
     * 滑动控制
     */
    private Scroller scroller;
    /**
     * The Scroller x seen on the previous frame. Each start method that resets it sets it to the
     * start x, so the first frame moves only by the animation's progress.
     */
    private int lastScrollX = 0;
    /**
     * Pixels per millisecond used by startSmoothScroll. At 0 the duration stays 0 and the
     * Scroller's default duration applies.
     */
    private float scrollSpeed = 0.0f;
    private int targetPosition;

    public ChooseCenterRecyclerview(Context context, AttributeSet attr) {
        super(context, attr);
        // 滑动
        initScroller(context);
    }

    private void initScroller(Context context) {
        // 滑动
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller != null && scroller.computeScrollOffset()) {
            // The list scrolls opposite to the Scroller's movement. Example: Scroller x goes from
            // 100 to 60, so scrollBy(40, 0) shifts content 40 pixels left.
            this.scrollBy(lastScrollX - scroller.getCurrX(), 0);
            lastScrollX = scroller.getCurrX();
            this.postInvalidate();
        }
    }

    /**
     * Nonzero distances are measured from the previous animation's end. Example: dx 300 with
     * finalX 100 starts a run of 200 from 100, ending at 300. A zero distance stays zero.
     */
    public void smoothScrollBy(int dx, int dy, int duration) {
        dx = dx != 0 ? dx - scroller.getFinalX() : 0;
        dy = dy != 0 ? dy - scroller.getFinalY() : 0;
        startScrollBy(dx, dy, duration);
    }

    /**
     * Starts at the previous animation's final point, so back-to-back calls chain. A duration of 0
     * or less uses the Scroller's default duration. lastScrollX is not reset here.
     */
    public void startScrollBy(int dx, int dy, int duration) {
        if (duration > 0) {
            scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy, duration);
        } else {
            scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
        }
        invalidate();
    }

    /**
     * Acts only when position is the first or second visible item, or the last or second-to-last;
     * any other position scrolls nothing.
     */
    public void snapToEdgeItem(int position) {
        int childCount = this.getChildCount();
        int mFirstPosition = ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
        int mLastPosition = ((LinearLayoutManager) this.getLayoutManager()).findLastVisibleItemPosition();
        if (position == mFirstPosition + 1 || position == mFirstPosition) {
            scrollToLeftEdge(position, mFirstPosition);
        } else if (position == mLastPosition - 1 || position == mLastPosition) {
            scrollToRightEdge(position, mLastPosition);
        }
    }

    /**
     * The Scroller runs from the first child's left edge to dx. Example: left -30, width 100,
     * position is the first visible item. It runs from -30 to 100, so content moves 130 pixels
     * right and one more item shows on the left. For the second visible item the target is 0, and
     * the first child lines up with the left edge.
     */
    private void scrollToLeftEdge(int position, int firstPosition) {
        int dx;
        View child0 = this.getChildAt(0);
        if (child0 != null) {
            if (position == firstPosition) {
                dx = child0.getWidth();
            } else {
                dx = 0;
            }
            startSmoothScroll(child0.getLeft(), dx);
        }
    }

    /**
     * The start is how far the last child overhangs the right edge. Example: width 1000, last
     * child right at 1040, child width 100, position is the last visible item. The run goes from
     * 40 to -100, so content moves 140 pixels left and the child's right edge ends at 900.
     */
    private void scrollToRightEdge(int position, int lastPosition) {
        int dx;
        View lastChild = this.getChildAt(this.getChildCount() - 1);
        if (lastChild != null) {
            if (position == lastPosition) {
                dx = -1 * lastChild.getWidth();
            } else {
                dx = 0;
            }
            startSmoothScroll(lastChild.getRight() - this.getWidth(), dx);
        }
    }

    /**
     * dx is the end coordinate, not a distance. Example: speed 2, start -30, dx 100 gives a
     * duration of 130 / 2 = 65 ms.
     */
    private void startSmoothScroll(int startX, int dx) {
        int duration = 0;
        if (scrollSpeed != 0) {
            duration = (int) (Math.abs(dx - startX) / scrollSpeed);
        }
        lastScrollX = startX;
        if (duration > 0) {
            scroller.startScroll(startX, 0, dx - startX, 0, duration);
        } else {
            scroller.startScroll(startX, 0, dx - startX, 0);
        }
        postInvalidate();
    }

    /**
     * 将某个item始终定位到中心
     */
    public void smoothToCenter(int position) {
        int recyclerViewWidth = this.getWidth();
        int childCount = this.getChildCount();
        // 第一个可见Item
        int firstPosition = ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
        // 最后一个可见Item
        int lastPosition = ((LinearLayoutManager) this.getLayoutManager()).findLastVisibleItemPosition();
        // Clamps position to between 0 and one less than the item count.
        position = Math.max(0, Math.min(((LinearLayoutManager) this.getLayoutManager()).getItemCount() - 1, position));
        targetPosition = position;
        // Assumes the clamped position is visible; if it is not, the child is null and getLeft
        // throws NullPointerException.
        View clickChild = this.getChildAt(position - firstPosition);

        View firstChild = this.getChildAt(0);
        View lastChild = this.getChildAt(childCount - 1);

        // 点击Item左侧Position
        int clickChildLeft = clickChild.getLeft();
        // 点击Item右侧Position
        int clickChildRight = clickChild.getRight();
        // Item的宽度
        int clickChildWidth = clickChild.getWidth();

        // Example: width 1000 and item width 200 give a centred left of 400 and right of 600. If
        // the item's left is 700, the Scroller goes from 700 to 400 and content moves 300 pixels
        // left. If its right is 250, the Scroller goes from 250 to 600 and content moves 350
        // pixels right. Otherwise nothing moves. Both runs take 600 ms.
        int halfRecyclerViewWidth = recyclerViewWidth / 2;
        int halfClickChildWidth = clickChildWidth / 2;
        // 点击Item居中后，Item左侧的位置
        int halfRecyclerViewAddChildWidth = halfRecyclerViewWidth - halfClickChildWidth;
        // 点击Item居中后，Item右侧的位置
        int halfRecycleViewSubChildWidth = halfRecyclerViewWidth + halfClickChildWidth;

        // 点击Item的左侧位置大于期望值
        if (clickChildLeft > halfRecyclerViewAddChildWidth) {
            lastScrollX = clickChildLeft;
            scroller.startScroll(clickChildLeft, 0,
                    halfRecyclerViewAddChildWidth - clickChildLeft, 0, 600);
            this.postInvalidate();
        } else if (clickChildRight < halfRecycleViewSubChildWidth) {
            lastScrollX = clickChildRight;
            scroller.startScroll(clickChildRight, 0,
                    halfRecycleViewSubChildWidth - clickChildRight, 0, 600);
            this.postInvalidate();
        }
    }

}
