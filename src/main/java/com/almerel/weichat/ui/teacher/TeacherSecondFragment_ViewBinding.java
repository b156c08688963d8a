/*
 * Binds TeacherSecondFragment's channel strip, mRvComment, to the rv_comment view as a
 * ChooseCenterRecyclerview, and sets it back to null on unbind.
 */
package com.almerel.weichat.ui.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmevio.weichat.R;

public class TeacherSecondFragment_ViewBinding implements Unbinder {
  private TeacherSecondFragment fragment;

  @UiThread
  public TeacherSecondFragment_ViewBinding(TeacherSecondFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", ChooseCenterRecyclerview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSecondFragment target = fragment;
    // A second unbind finds fragment null and throws, so the binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.mRvComment = null;
  }
}
