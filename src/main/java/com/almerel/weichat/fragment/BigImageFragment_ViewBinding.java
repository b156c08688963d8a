/*
 * Binds BigImageFragment's PhotoView and CircleProgressView by id from the inflated view and nulls
 * them on unbind; a second unbind throws.
 */
package com.almerel.weichat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.evmevio.weichat.R;
import com.sunfusheng.glideimageview.progress.CircleProgressView;

public class BigImageFragment_ViewBinding implements Unbinder {
  private BigImageFragment target;

  @UiThread
  public BigImageFragment_ViewBinding(BigImageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or if the view has a different
    // type, so both views must be present.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'mIvPic'", PhotoView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'mCircleProgressView'", CircleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind work only once; a repeat call hits the
    // IllegalStateException above.
    this.target = null;

    target.mIvPic = null;
    target.mCircleProgressView = null;
  }
}
