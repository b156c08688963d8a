/*
 * Connects the views of a BasiceditActivity layout to that activity's fields and click handler,
 * and later undoes the connection. The constructor finds each view by resource id under a root
 * view, checks its type, and stores it in the matching target field. Two of the views, the avatar
 * image and the erweima layout, also get click listeners that forward to the target's
 * onViewClicked. unbind reverses all of this by nulling every field it set and removing both
 * listeners. The constructor must run after the layout is in place, and unbind may run only once.
 */
package com.pelveno.lqz.lhactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelveno.lqz.R;

public class BasiceditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null and then uses that null to
   * detect a second call.
   */
  private BasiceditActivity target;

  /**
   * The two clickable views are held here, apart from the target's fields, so unbind can still
   * remove their listeners after it has nulled the target's references.
   */
  private View avatarImg1View;
  private View erweimaView;

  @UiThread
  public BasiceditActivity_ViewBinding(BasiceditActivity target) {
    // The window's decor view is the root, so every id is searched across the whole window; the
    // activity's content view must already be set, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasiceditActivity_ViewBinding(final BasiceditActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the plain View is also needed for the
    // listener; the description names both the field and the method, so a missing id produces an
    // error that says what required it.
    view = Utils.findRequiredView(source, R.id.avatar_img1, "field 'avatarImg1' and method 'onViewClicked'");
    target.avatarImg1 = Utils.castView(view, R.id.avatar_img1, "field 'avatarImg1'", RoundedImageView.class);
    avatarImg1View = view;
    // A debouncing listener drops a click that arrives before the previous click on any such
    // listener has been released, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler can tell the avatar and erweima
        // clicks apart by id.
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws, naming the field, if the id is absent from the layout or the view is not
    // of the requested class; the order of these lookups does not change the result.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", RoundedImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
    target.cityArrowImg024 = Utils.findRequiredViewAsType(source, R.id.city_arrow_img_024, "field 'cityArrowImg024'", ImageView.class);
    target.infoRl = Utils.findRequiredViewAsType(source, R.id.info_rl, "field 'infoRl'", LinearLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sex_zhi = Utils.findRequiredViewAsType(source, R.id.sex_zhi, "field 'sex_zhi'", TextView.class);
    target.nameArrowImg = Utils.findRequiredViewAsType(source, R.id.name_arrow_img, "field 'nameArrowImg'", ImageView.class);
    target.renameText3 = Utils.findRequiredViewAsType(source, R.id.rename_text3, "field 'renameText3'", TextView.class);
    target.workidTv = Utils.findRequiredViewAsType(source, R.id.workid_tv, "field 'workidTv'", TextView.class);
    target.renameArrowImg3 = Utils.findRequiredViewAsType(source, R.id.rename_arrow_img3, "field 'renameArrowImg3'", ImageView.class);
    target.rnRl3 = Utils.findRequiredViewAsType(source, R.id.rn_rl3, "field 'rnRl3'", RelativeLayout.class);
    target.renameText2 = Utils.findRequiredViewAsType(source, R.id.rename_text2, "field 'renameText2'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.renameArrowImg2 = Utils.findRequiredViewAsType(source, R.id.rename_arrow_img2, "field 'renameArrowImg2'", ImageView.class);
    target.rnRl2 = Utils.findRequiredViewAsType(source, R.id.rn_rl2, "field 'rnRl2'", RelativeLayout.class);
    target.renameText4 = Utils.findRequiredViewAsType(source, R.id.rename_text4, "field 'renameText4'", TextView.class);
    target.departTv = Utils.findRequiredViewAsType(source, R.id.depart_tv, "field 'departTv'", TextView.class);
    target.renameArrowImg4 = Utils.findRequiredViewAsType(source, R.id.rename_arrow_img4, "field 'renameArrowImg4'", ImageView.class);
    target.rnRl4 = Utils.findRequiredViewAsType(source, R.id.rn_rl4, "field 'rnRl4'", RelativeLayout.class);
    target.renameText5 = Utils.findRequiredViewAsType(source, R.id.rename_text5, "field 'renameText5'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.renameArrowImg5 = Utils.findRequiredViewAsType(source, R.id.rename_arrow_img5, "field 'renameArrowImg5'", ImageView.class);
    target.rnRl5 = Utils.findRequiredViewAsType(source, R.id.rn_rl5, "field 'rnRl5'", RelativeLayout.class);
    target.cityText02 = Utils.findRequiredViewAsType(source, R.id.city_text_02, "field 'cityText02'", TextView.class);
    target.cityArrowImg02 = Utils.findRequiredViewAsType(source, R.id.city_arrow_img_02, "field 'cityArrowImg02'", ImageView.class);
    // This follows the same pattern as the avatar: the erweima view is both stored and made
    // clickable, so it is first fetched as a plain View.
    view = Utils.findRequiredView(source, R.id.erweima, "field 'erweima' and method 'onViewClicked'");
    target.erweima = Utils.castView(view, R.id.erweima, "field 'erweima'", RelativeLayout.class);
    erweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tvFriend, "field 'tvFriend'", TextView.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.llFriend, "field 'llFriend'", LinearLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tvGroup, "field 'tvGroup'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    target.meetingRl = Utils.findRequiredViewAsType(source, R.id.meeting_rl, "field 'meetingRl'", RelativeLayout.class);
    target.liveRl = Utils.findRequiredViewAsType(source, R.id.live_rl, "field 'liveRl'", RelativeLayout.class);
    target.douyinRl = Utils.findRequiredViewAsType(source, R.id.douyin_rl, "field 'douyinRl'", RelativeLayout.class);
    target.MyMonery = Utils.findRequiredViewAsType(source, R.id.MyMonery, "field 'MyMonery'", TextView.class);
    target.myMonry = Utils.findRequiredViewAsType(source, R.id.my_monry, "field 'myMonry'", RelativeLayout.class);
    target.myCollectionTv = Utils.findRequiredViewAsType(source, R.id.my_collection_tv, "field 'myCollectionTv'", TextView.class);
    target.myCollectionRl = Utils.findRequiredViewAsType(source, R.id.my_collection_rl, "field 'myCollectionRl'", RelativeLayout.class);
    target.MySky = Utils.findRequiredViewAsType(source, R.id.MySky, "field 'MySky'", TextView.class);
    target.mySpaceRl = Utils.findRequiredViewAsType(source, R.id.my_space_rl, "field 'mySpaceRl'", RelativeLayout.class);
    target.myCourseTv = Utils.findRequiredViewAsType(source, R.id.my_course_tv, "field 'myCourseTv'", TextView.class);
    target.localCourseRl = Utils.findRequiredViewAsType(source, R.id.local_course_rl, "field 'localCourseRl'", RelativeLayout.class);
    target.SettingTv = Utils.findRequiredViewAsType(source, R.id.SettingTv, "field 'SettingTv'", TextView.class);
    target.settingRl = Utils.findRequiredViewAsType(source, R.id.setting_rl, "field 'settingRl'", RelativeLayout.class);
    target.bumen = Utils.findRequiredViewAsType(source, R.id.bumen, "field 'bumen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasiceditActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so any later unbind call is rejected even if a
    // step below throws.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; activity code that reads
    // these fields after unbinding gets null.
    target.avatarImg1 = null;
    target.avatarImg = null;
    target.nickNameTv = null;
    target.phoneNumberTv = null;
    target.cityArrowImg024 = null;
    target.infoRl = null;
    target.nameText = null;
    target.nameTv = null;
    target.sex_zhi = null;
    target.nameArrowImg = null;
    target.renameText3 = null;
    target.workidTv = null;
    target.renameArrowImg3 = null;
    target.rnRl3 = null;
    target.renameText2 = null;
    target.sexTv = null;
    target.renameArrowImg2 = null;
    target.rnRl2 = null;
    target.renameText4 = null;
    target.departTv = null;
    target.renameArrowImg4 = null;
    target.rnRl4 = null;
    target.renameText5 = null;
    target.telTv = null;
    target.renameArrowImg5 = null;
    target.rnRl5 = null;
    target.cityText02 = null;
    target.cityArrowImg02 = null;
    target.erweima = null;
    target.tvFriend = null;
    target.llFriend = null;
    target.tvGroup = null;
    target.llGroup = null;
    target.meetingRl = null;
    target.liveRl = null;
    target.douyinRl = null;
    target.MyMonery = null;
    target.myMonry = null;
    target.myCollectionTv = null;
    target.myCollectionRl = null;
    target.MySky = null;
    target.mySpaceRl = null;
    target.myCourseTv = null;
    target.localCourseRl = null;
    target.SettingTv = null;
    target.settingRl = null;
    target.bumen = null;

    // Removing the listeners breaks each view's link to a listener that holds the target, and
    // nulling the local copies leaves this object referring to no view.
    avatarImg1View.setOnClickListener(null);
    avatarImg1View = null;
    erweimaView.setOnClickListener(null);
    erweimaView = null;
  }
}
