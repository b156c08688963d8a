/*
 * Binds TeacherSecondFragment's tab strip field from the inflated view, and throws if rv_comment
 * is missing or is not a ChooseCenterRecyclerview. unbind nulls the field and the stored target,
 * and a second call throws IllegalStateException.
 */
package com.pelveno.lqz.ui.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.almerel.weichat.ui.teacher.ChooseCenterRecyclerview;
import butterknife.internal.Utils;

import com.pelveno.lqz.R;

public class TeacherSecondFragment_ViewBinding implements Unbinder {
  private TeacherSecondFragment target;

  @UiThread
  public TeacherSecondFragment_ViewBinding(TeacherSecondFragment target, View source) {
    this.target = target;

    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", ChooseCenterRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvComment = null;
  }
}
