// Stand-in for chaychan UIKit's BGARefreshLayout (com.chaychan.uikit, not served by any
// registry): a vertical layout over its content with a refresh header on top. Pulling the
// content down past the header's height and letting go (or beginRefreshing()) refreshes: the
// header stays open and the delegate is asked to refresh until endRefreshing(). When the watched
// RecyclerView is scrolled to its end, the delegate is asked to load more.
package com.chaychan.uikit.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns whether the layout should show that it is loading more. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private final int touchSlop;
    private final LinearLayout headerBox;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private BGARefreshLayoutDelegate delegate;
    private RecyclerView recyclerView;
    private RefreshStatus status = RefreshStatus.IDLE;
    private int headerHeight;
    private float downY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerBox = new LinearLayout(context);
        headerBox.setOrientation(VERTICAL);
        addView(headerBox, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder holder) {
        refreshViewHolder = holder;
        View header = holder.getRefreshHeaderView();
        headerBox.removeAllViews();
        headerBox.addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();
        showHeader(0);
    }

    /** Pull-down is judged on this list, and reaching its end asks the delegate to load more. */
    public void shouldHandleRecyclerViewLoadingMore(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)
                        && status != RefreshStatus.REFRESHING && delegate != null) {
                    // The delegate's answer is ignored, so no footer appears. In BGARefreshLayout,
                    // a true answer shows the loading-more footer until endLoadingMore(), which
                    // this stub lacks.
                    delegate.onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout.this);
                }
            }
        });
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return status;
    }

    public void beginRefreshing() {
        if (status == RefreshStatus.REFRESHING) {
            return;
        }
        // The header jumps open and closed here, with no animation, where BGARefreshLayout
        // animates it.
        showHeader(headerHeight);
        setStatus(RefreshStatus.REFRESHING);
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        showHeader(0);
        setStatus(RefreshStatus.IDLE);
    }

    private void setStatus(RefreshStatus status) {
        this.status = status;
        if (refreshViewHolder != null) {
            refreshViewHolder.onStatusChanged(status);
        }
    }

    private void showHeader(int visibleHeight) {
        headerBox.setPadding(0, visibleHeight - headerHeight, 0, 0);
    }

    private boolean contentAtTop() {
        View content = recyclerView != null ? recyclerView : getChildAt(1);
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshViewHolder == null || status == RefreshStatus.REFRESHING) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return ev.getY() - downY > touchSlop && contentAtTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshViewHolder == null || status == RefreshStatus.REFRESHING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) Math.max(0, (ev.getY() - downY) / 2);
                showHeader(Math.min(pulled, headerHeight * 2));
                setStatus(pulled >= headerHeight ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == RefreshStatus.RELEASE_REFRESH) {
                    beginRefreshing();
                } else {
                    endRefreshing();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
