/*
 * Connects the notice publishing screen to its layout. The constructor finds every view by id and
 * stores it in a field of noticeActivity, then routes publish-button taps to onViewClicked. unbind
 * undoes both and may run only once per binding. The lookups run at construction, so the binding
 * must be created after the activity's content view is set.
 */
package com.almerel.weichat.lhactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almerel.weichat.view.ClearEditText;
import com.evmevio.weichat.R;

/**
 * Binds noticeActivity's views to its fields and sends taps on the publish button to
 * onViewClicked.
 */
public class noticeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private noticeActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View fabuBtnView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  @UiThread
  public noticeActivity_ViewBinding(noticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public noticeActivity_ViewBinding(final noticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing from source
    // or the view has another type. The quoted text is used only in that message.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", Spinner.class);
    target.spinner4 = Utils.findRequiredViewAsType(source, R.id.spinner4, "field 'spinner4'", Spinner.class);
    target.spinnerfabu = Utils.findRequiredViewAsType(source, R.id.spinnerfabu, "field 'spinnerfabu'", Spinner.class);
    target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", TextView.class);
    target.fajianren = Utils.findRequiredViewAsType(source, R.id.fajianren, "field 'fajianren'", TextView.class);
    target.MessageType = Utils.findRequiredViewAsType(source, R.id.MessageType, "field 'MessageType'", TextView.class);
    target.ype = Utils.findRequiredViewAsType(source, R.id.ype, "field 'ype'", TextView.class);
    target.chose = Utils.findRequiredViewAsType(source, R.id.chose, "field 'chose'", TextView.class);
    target.isfabu = Utils.findRequiredViewAsType(source, R.id.isfabu, "field 'isfabu'", TextView.class);
    target.jieshouType = Utils.findRequiredViewAsType(source, R.id.jieshouType, "field 'jieshouType'", TextView.class);
    // biaotiTv and blackOutNumber must be ClearEditText views in the layout; a plain EditText
    // fails the type check.
    target.biaotiTv = Utils.findRequiredViewAsType(source, R.id.biaoti_tv, "field 'biaotiTv'", ClearEditText.class);
    target.blackOutNumber = Utils.findRequiredViewAsType(source, R.id.blackOutNumber, "field 'blackOutNumber'", ClearEditText.class);
    target.ypeRe = Utils.findRequiredViewAsType(source, R.id.ypeRe, "field 'ypeRe'", RelativeLayout.class);
    target.choseRe = Utils.findRequiredViewAsType(source, R.id.choseRe, "field 'choseRe'", RelativeLayout.class);
    target.fajianrenTv = Utils.findRequiredViewAsType(source, R.id.fajianren_tv, "field 'fajianrenTv'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.pbTitleCenter = Utils.findRequiredViewAsType(source, R.id.pb_title_center, "field 'pbTitleCenter'", ProgressBar.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.ivTitleRightRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right_right, "field 'ivTitleRightRight'", ImageView.class);
    target.fujianRecyclerView = Utils.findRequiredViewAsType(source, R.id.fujianRecyclerView, "field 'fujianRecyclerView'", RecyclerView.class);
    // The button is fetched once as a plain View. That same instance is cast for the field, kept
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.fabuBtn, "field 'fabuBtn' and method 'onViewClicked'");
    target.fabuBtn = Utils.castView(view, R.id.fabuBtn, "field 'fabuBtn'", Button.class);
    fabuBtnView = view;
    // DebouncingOnClickListener passes one click and ignores further clicks until the main thread
    // runs its queued reset. A quick double tap therefore calls onViewClicked once.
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
    noticeActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its old views after unbind.
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.spinner4 = null;
    target.spinnerfabu = null;
    target.biaoti = null;
    target.fajianren = null;
    target.MessageType = null;
    target.ype = null;
    target.chose = null;
    target.isfabu = null;
    target.jieshouType = null;
    target.biaotiTv = null;
    target.blackOutNumber = null;
    target.ypeRe = null;
    target.choseRe = null;
    target.fajianrenTv = null;
    target.tvTitleCenter = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.pbTitleCenter = null;
    target.ivTitleLeft = null;
    target.ivTitleRight = null;
    target.ivTitleRightRight = null;
    target.fabuBtn = null;
    target.fujianRecyclerView = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    fabuBtnView.setOnClickListener(null);
    fabuBtnView = null;
  }
}
