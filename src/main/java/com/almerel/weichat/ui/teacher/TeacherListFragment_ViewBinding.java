/*
 * Connects TeacherListFragment's four view fields to views found by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.almerel.weichat.ui.teacher;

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

public class TeacherListFragment_ViewBinding implements Unbinder {
  private TeacherListFragment fragment;

  @UiThread
  public TeacherListFragment_ViewBinding(TeacherListFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws IllegalStateException, quoting the field description, when the id is
    // missing or the view has another type.
    fragment.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    fragment.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    fragment.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListFragment target = fragment;
    // fragment is set to null right after this check, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mTipView = null;
    target.mRefreshLayout = null;
    target.mFlContent = null;
    target.mRvNews = null;
  }
}
