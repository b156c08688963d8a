/*
 * Binds the fragment's annotated view fields to views found in a layout and clears them again on
 * unbind. The constructor looks up each id under source and assigns it into the target. unbind
 * nulls the same fields and can run only once per binding.
 */
package com.almerel.weichat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evmevio.weichat.R;
import com.almerel.weichat.util.StarBar;

public class DynamictwoFragment_ViewBinding implements Unbinder {
  private DynamictwoFragment target;

  @UiThread
  public DynamictwoFragment_ViewBinding(DynamictwoFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_money_fu = Utils.findRequiredViewAsType(source, R.id.tv_money_fu, "field 'tv_money_fu'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    target.course_teacher = Utils.findRequiredViewAsType(source, R.id.course_teacher, "field 'course_teacher'", FrameLayout.class);
    target.teacherInfo = Utils.findRequiredViewAsType(source, R.id.teacherInfo, "field 'teacherInfo'", TextView.class);
    target.avatar_img = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatar_img'", RoundedImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacher_introduce = Utils.findRequiredViewAsType(source, R.id.teacher_introduce, "field 'teacher_introduce'", TextView.class);
    target.teacher_praise = Utils.findRequiredViewAsType(source, R.id.teacher_praise, "field 'teacher_praise'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamictwoFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected while the fragment
    // object lives on.
    target.tvTitle = null;
    target.tv_money_fu = null;
    target.tv_money = null;
    target.tv_item = null;
    target.starBar = null;
    target.introduction = null;
    target.wv_content = null;
    target.course_teacher = null;
    target.teacherInfo = null;
    target.avatar_img = null;
    target.teacherName = null;
    target.teacher_introduce = null;
    target.teacher_praise = null;
  }
}
