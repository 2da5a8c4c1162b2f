/*
 * Connects AccountSaftyActivity's annotated fields to views found under a source view, and routes
 * clicks on the phone, info, pass, qq, wechat and delete_user views to onViewClicked through
 * debouncing listeners. The one-argument constructor uses the activity window's decor view as the
 * source. Each clickable view is also kept in its own view field so that unbind can remove its
 * listener. unbind clears the target's fields and those references, and can succeed only once.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

public class AccountSaftyActivity_ViewBinding implements Unbinder {
  private AccountSaftyActivity target;

  /**
   * Holds the phone row so unbind can detach its click listener; the other view fields below do
   * the same for info, pass, qq, wechat and delete_user, in that order.
   */
  private View view2131296788;

  private View view2131296608;

  private View view2131296785;

  private View view2131296846;

  private View view2131297151;

  private View view2131296442;

  @UiThread
  public AccountSaftyActivity_ViewBinding(AccountSaftyActivity target) {
    // Binding against the decor view finds every view in the activity's layout, so the activity's
    // content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSaftyActivity_ViewBinding(final AccountSaftyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a view that is missing or of another type makes the lookup throw,
    // naming the field in the given description.
    target.mAccountSafty = Utils.findRequiredViewAsType(source, R.id.account_safty, "field 'mAccountSafty'", LinearLayout.class);
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'mPhoneText'", TextImageView.class);
    // A single lookup serves both the field and the click listener, so the view is found once and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", LinearLayout.class);
    view2131296788 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'mInfo' and method 'onViewClicked'");
    target.mInfo = Utils.castView(view, R.id.info, "field 'mInfo'", LinearLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass, "field 'mPass' and method 'onViewClicked'");
    target.mPass = Utils.castView(view, R.id.pass, "field 'mPass'", LinearLayout.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQqText = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'mQqText'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onViewClicked'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", LinearLayout.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWechatText = Utils.findRequiredViewAsType(source, R.id.wechat_text, "field 'mWechatText'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", LinearLayout.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // delete_user has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.delete_user, "method 'onViewClicked'");
    view2131296442 = view;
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
    AccountSaftyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountSafty = null;
    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mPhoneText = null;
    target.mPhone = null;
    target.mInfo = null;
    target.mPass = null;
    target.mQqText = null;
    target.mQq = null;
    target.mWechatText = null;
    target.mWechat = null;

    // Removing the listeners releases the anonymous classes that hold target, so the views no
    // longer reference the activity.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
