/*
 * Butter Knife view binding for PingLunFragment. The constructor looks up the tip view, refresh
 * layout, content frame and recycler view in the given root and stores them in the fragment's
 * annotated fields. unbind nulls those fields and drops the fragment reference, so a second unbind
 * throws IllegalStateException.
 */
package com.almerel.weichat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.TipView;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.evmevio.weichat.R;

public class PingLunFragment_ViewBinding implements Unbinder {
    private PingLunFragment target;

    @UiThread
    public PingLunFragment_ViewBinding(PingLunFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the
        // view's type does not match.
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PingLunFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipView = null;
        target.mRefreshLayout = null;
        target.mFlContent = null;
        target.mRvNews = null;
    }
}
