/*
 * Connects OutSchoolActivity's four fields to views by id and their clicks to onViewClicked, and
 * unbind undoes both. The one-argument constructor looks views up in the window's decor view, so
 * it must run after the activity's content view is set.
 */
package com.pelveno.lqz.lhactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelveno.lqz.R;

/**
 * Binds OutSchoolActivity's views and sends the clicks of its four views to onViewClicked.
 */
public class OutSchoolActivity_ViewBinding implements Unbinder {
  private OutSchoolActivity target;

  /**
   * Kept so that unbind can remove the listeners after the target's fields have already been
   * nulled.
   */
  private View[] clickViews;

  @UiThread
  public OutSchoolActivity_ViewBinding(OutSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutSchoolActivity_ViewBinding(final OutSchoolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all four views.
    target.SxBtnZhuren = Utils.findRequiredViewAsType(source, R.id.Sx_Btn_zhuren, "field 'SxBtnZhuren'", Button.class);
    target.edit4zhuren = Utils.findRequiredViewAsType(source, R.id.edit4zhuren, "field 'edit4zhuren'", EditText.class);
    target.pic4zhuren = Utils.findRequiredViewAsType(source, R.id.pic4zhuren, "field 'pic4zhuren'", ImageView.class);
    target.SxBtnZhuren1 = Utils.findRequiredViewAsType(source, R.id.Sx_Btn_zhuren1, "field 'SxBtnZhuren1'", Button.class);
    clickViews = new View[]{target.SxBtnZhuren, target.pic4zhuren, target.edit4zhuren, target.SxBtnZhuren1};
    for (View view : clickViews) {
      // Debouncing shares one enabled flag across such listeners, so a click that comes in before
      // the previous click's handling finishes is dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSchoolActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SxBtnZhuren = null;
    target.edit4zhuren = null;
    target.pic4zhuren = null;
    target.SxBtnZhuren1 = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
