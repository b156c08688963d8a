// Stand-in for StateView (com.github.nukc.stateview, not served by any registry): a view injected
// over a page's content that shows a loading, empty or retry layout in its place, or gets out of
// the way to show the content.
package com.github.nukc.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StateView extends FrameLayout {
    private int loadingResource;
    private int retryResource;

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
        setClickable(true);
    }

    /** Adds a StateView over the children of the given view group; null for any other view. */
    public static StateView inject(View parent) {
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        StateView stateView = new StateView(parent.getContext());
        ((ViewGroup) parent).addView(stateView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setLoadingResource(int loadingResource) {
        this.loadingResource = loadingResource;
    }

    public void setRetryResource(int retryResource) {
        this.retryResource = retryResource;
    }

    public void showLoading() {
        show(LayoutInflater.from(getContext()).inflate(loadingResource, this, false));
    }

    public void showRetry() {
        show(LayoutInflater.from(getContext()).inflate(retryResource, this, false));
    }

    /**
     * Shows a fixed text view here, where the library inflates its empty layout, which
     * setEmptyResource can replace.
     */
    public void showEmpty() {
        TextView empty = new TextView(getContext());
        empty.setText("暂无数据");
        empty.setGravity(android.view.Gravity.CENTER);
        show(empty);
    }

    public void showContent() {
        removeAllViews();
        setVisibility(GONE);
    }

    private void show(View state) {
        removeAllViews();
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
        bringToFront();
    }
}
