/*
 * Connects the ContentActivity layout's views to that activity's fields, routes clicks on the
 * three attachment labels to its onViewClicked, and undoes both in unbind. Each view is found by
 * id under a root view and type-checked before it is stored. unbind nulls every field set here and
 * removes the three listeners, and it may be called only once.
 */
package com.pelveno.lqz.lhactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelveno.lqz.R;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  /**
   * These are held apart from the target's fields so unbind can detach the listeners after the
   * target's references are gone.
   */
  private View fujian1View;
  private View fujian2View;
  private View fujian3View;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target) {
    // Because the decor view is the root, lookups cover the whole window, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    // This single variable is reused for all three clickable labels, since each plain View is
    // needed both for the cast and for attaching the listener.
    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view is
    // not the requested TextView or RelativeLayout.
    target.TzTitle = Utils.findRequiredViewAsType(source, R.id.TzTitle, "field 'TzTitle'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.carNum, "field 'carNum'", TextView.class);
    target.TzType = Utils.findRequiredViewAsType(source, R.id.TzType, "field 'TzType'", TextView.class);
    target.author1 = Utils.findRequiredViewAsType(source, R.id.author1, "field 'author1'", TextView.class);
    target.TzAuthor = Utils.findRequiredViewAsType(source, R.id.TzAuthor, "field 'TzAuthor'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.TzTime = Utils.findRequiredViewAsType(source, R.id.TzTime, "field 'TzTime'", TextView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    target.rvBegin = Utils.findRequiredViewAsType(source, R.id.rv_begin, "field 'rvBegin'", RelativeLayout.class);
    target.TzContent = Utils.findRequiredViewAsType(source, R.id.TzContent, "field 'TzContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fujian1, "field 'fujian1' and method 'onViewClicked'");
    target.fujian1 = Utils.castView(view, R.id.fujian1, "field 'fujian1'", TextView.class);
    fujian1View = view;
    // The debouncing listener drops a click that comes before an earlier click has been released,
    // so a double tap starts only one viewing activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fujian2, "field 'fujian2' and method 'onViewClicked'");
    target.fujian2 = Utils.castView(view, R.id.fujian2, "field 'fujian2'", TextView.class);
    fujian2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fujian3, "field 'fujian3' and method 'onViewClicked'");
    target.fujian3 = Utils.castView(view, R.id.fujian3, "field 'fujian3'", TextView.class);
    fujian3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TzTitle = null;
    target.carNum = null;
    target.TzType = null;
    target.author1 = null;
    target.TzAuthor = null;
    target.time1 = null;
    target.TzTime = null;
    target.rv3 = null;
    target.rvBegin = null;
    target.TzContent = null;
    target.fujian1 = null;
    target.fujian2 = null;
    target.fujian3 = null;

    // Clearing the listeners removes each view's reference to a listener that holds the activity.
    fujian1View.setOnClickListener(null);
    fujian1View = null;
    fujian2View.setOnClickListener(null);
    fujian2View = null;
    fujian3View.setOnClickListener(null);
    fujian3View = null;
  }
}
