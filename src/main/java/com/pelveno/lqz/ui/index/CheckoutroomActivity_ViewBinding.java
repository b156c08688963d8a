/*
 * Butter Knife binding for CheckoutroomActivity. The constructor looks up fifteen views by id in a
 * source view and stores them in the activity's fields, and unbind sets those same fields back to
 * null. The one-argument constructor uses the activity window's decor view as the source. Binding
 * must happen after the activity's content view is set, so that the ids can be found. Each binding
 * can be unbound only once.
 */
package com.pelveno.lqz.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelveno.lqz.R;

public class CheckoutroomActivity_ViewBinding implements Unbinder {
  private CheckoutroomActivity target;

  @UiThread
  public CheckoutroomActivity_ViewBinding(CheckoutroomActivity target) {
    // Delegates using the window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutroomActivity_ViewBinding(CheckoutroomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is of a different class; the
    // quoted field name appears in that error message.
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.tv_ceshia = Utils.findRequiredViewAsType(source, R.id.tv_ceshia, "field 'tv_ceshia'", TextView.class);
    target.tv_checkoutroom_agree = Utils.findRequiredViewAsType(source, R.id.tv_checkoutroom_agree, "field 'tv_checkoutroom_agree'", TextView.class);
    target.tv_need_fenyue = Utils.findRequiredViewAsType(source, R.id.tv_need_fenyue, "field 'tv_need_fenyue'", TextView.class);
    target.tv_checkourroom_bohui = Utils.findRequiredViewAsType(source, R.id.tv_checkourroom_bohui, "field 'tv_checkourroom_bohui'", TextView.class);
    target.tv_checkoutroom_zhuanban = Utils.findRequiredViewAsType(source, R.id.tv_checkoutroom_zhuanban, "field 'tv_checkoutroom_zhuanban'", TextView.class);
    target.lv_checkoutroom = Utils.findRequiredViewAsType(source, R.id.lv_checkoutroom, "field 'lv_checkoutroom'", ListView.class);
    target.ll_checkoutroom_center = Utils.findRequiredViewAsType(source, R.id.ll_checkoutroom_center, "field 'll_checkoutroom_center'", LinearLayout.class);
    target.lv_checkoutroom_banlishenpi = Utils.findRequiredViewAsType(source, R.id.lv_checkoutroom_banlishenpi, "field 'lv_checkoutroom_banlishenpi'", ListView.class);
    target.lv_checkoutroom_daibanshenpi = Utils.findRequiredViewAsType(source, R.id.lv_checkoutroom_daibanshenpi, "field 'lv_checkoutroom_daibanshenpi'", ListView.class);
    target.ll_checkout_tijiao = Utils.findRequiredViewAsType(source, R.id.ll_checkout_tijiao, "field 'll_checkout_tijiao'", LinearLayout.class);
    target.ll_yewu = Utils.findRequiredViewAsType(source, R.id.ll_yewu, "field 'll_yewu'", LinearLayout.class);
    target.ll_shenpiliucheng = Utils.findRequiredViewAsType(source, R.id.ll_shenpiliucheng, "field 'll_shenpiliucheng'", LinearLayout.class);
    target.ll_daibanshenpiliucheng = Utils.findRequiredViewAsType(source, R.id.ll_daibanshenpiliucheng, "field 'll_daibanshenpiliucheng'", LinearLayout.class);
    target.iv_title_left = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutroomActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind call on this binder hits
    // the check above.
    this.target = null;

    // Nulling every field bound in the constructor drops the activity's references to these views.
    target.tv_title_center = null;
    target.tv_ceshia = null;
    target.tv_checkoutroom_agree = null;
    target.tv_need_fenyue = null;
    target.tv_checkourroom_bohui = null;
    target.tv_checkoutroom_zhuanban = null;
    target.lv_checkoutroom = null;
    target.ll_checkoutroom_center = null;
    target.lv_checkoutroom_banlishenpi = null;
    target.lv_checkoutroom_daibanshenpi = null;
    target.ll_checkout_tijiao = null;
    target.ll_yewu = null;
    target.ll_shenpiliucheng = null;
    target.ll_daibanshenpiliucheng = null;
    target.iv_title_left = null;
  }
}
