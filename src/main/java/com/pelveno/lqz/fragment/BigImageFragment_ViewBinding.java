/*
 * Binds the PhotoView pv_pic and the CircleProgressView progressView from the source view into
 * BigImageFragment fields; a missing view or wrong type throws during construction. unbind clears
 * both fields and the target reference.
 */
package com.pelveno.lqz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.sunfusheng.glideimageview.progress.CircleProgressView;
import com.pelveno.lqz.R;

public class BigImageFragment_ViewBinding implements Unbinder {
  private BigImageFragment target;

  @UiThread
  public BigImageFragment_ViewBinding(BigImageFragment target, View source) {
    this.target = target;

    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'mIvPic'", PhotoView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'mCircleProgressView'", CircleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageFragment target = this.target;
    // A second call to unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mCircleProgressView = null;
  }
}
