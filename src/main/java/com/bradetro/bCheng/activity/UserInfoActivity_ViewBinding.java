/*
 * Wires UserInfoActivity's views and click handling from a layout root. The constructor looks up
 * each required view by id and assigns it to the activity's package-private fields. It also gives
 * the four clickable rows a debouncing listener that forwards to onViewClicked. The row views are
 * kept here so unbind can detach their listeners and null every field, and unbind may run only
 * once.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Row views kept so unbind can remove their click listeners after the activity fields are
   * cleared.
   */
  private View iconClick;
  private View vipClick;
  private View nickClick;
  private View desClick;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
    View view;
    // Each clickable row is looked up once and reused for the field, the listener and the kept
    // reference. Utils reports a missing or wrongly typed view using the quoted field text.
    view = Utils.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onViewClicked'");
    target.mIcon = Utils.castView(view, R.id.icon, "field 'mIcon'", LinearLayout.class);
    iconClick = view;
    // DebouncingOnClickListener drops a repeat click that arrives while the previous one is still
    // pending, so a quick double tap opens only one picker or pop-up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVipText = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'mVipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip, "field 'mVip' and method 'onViewClicked'");
    target.mVip = Utils.castView(view, R.id.vip, "field 'mVip'", LinearLayout.class);
    vipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNickText = Utils.findRequiredViewAsType(source, R.id.nick_text, "field 'mNickText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nick, "field 'mNick' and method 'onViewClicked'");
    target.mNick = Utils.castView(view, R.id.nick, "field 'mNick'", LinearLayout.class);
    nickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDesText = Utils.findRequiredViewAsType(source, R.id.des_text, "field 'mDesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.des, "field 'mDes' and method 'onViewClicked'");
    target.mDes = Utils.castView(view, R.id.des, "field 'mDes'", LinearLayout.class);
    desClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws here instead of acting on the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mIconImg = null;
    target.mIcon = null;
    target.mVipText = null;
    target.mVip = null;
    target.mNickText = null;
    target.mNick = null;
    target.mDesText = null;
    target.mDes = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    iconClick.setOnClickListener(null);
    iconClick = null;
    vipClick.setOnClickListener(null);
    vipClick = null;
    nickClick.setOnClickListener(null);
    nickClick = null;
    desClick.setOnClickListener(null);
    desClick = null;
  }
}
