/*
 * Connects SettingActivity to its layout. Each bound field is looked up by id in the source view
 * and cast to its declared type. Each of the ten clickable rows gets a debouncing listener that
 * forwards the clicked view to onViewClicked, which switches on the id. The row views are also
 * kept in this object's own fields, so unbind can detach their listeners after nulling the
 * activity's fields. unbind works once; a second call throws.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.XjStateChangeButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept apart from the activity's fields for two reasons: three of these rows have no activity
   * field at all, and unbind still needs the views after the target's references are cleared.
   */
  private View mSetAccountView;
  private View mSetVerifyView;
  private View mSetVipView;
  private View mSetDownloadView;
  private View mSetCacheView;
  private View mSetAboutView;
  private View mSetExitView;
  private View mSetNotifyView;
  private View mSetPolicyView;
  private View mSetPrivacyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the whole window. It must run after the content view is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names both the field and the
    // method, so the resulting message says what needed the view. castView then checks that the
    // view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.set_account, "field 'mSetAccount' and method 'onViewClicked'");
    target.mSetAccount = Utils.castView(view, R.id.set_account, "field 'mSetAccount'", LinearLayout.class);
    mSetAccountView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier debounced click has
    // been released on the main thread. A quick double tap on a row therefore starts only one
    // screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_verify, "field 'mSetVerify' and method 'onViewClicked'");
    target.mSetVerify = Utils.castView(view, R.id.set_verify, "field 'mSetVerify'", LinearLayout.class);
    mSetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_vip, "field 'mSetVip' and method 'onViewClicked'");
    target.mSetVip = Utils.castView(view, R.id.set_vip, "field 'mSetVip'", LinearLayout.class);
    mSetVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch and the two TextViews get no listener here. The switch receives its listener
    // later, in the activity's initNotificationButton.
    target.an_gexinghua = Utils.findRequiredViewAsType(source, R.id.an_gexinghua, "field 'an_gexinghua'", XjStateChangeButton.class);
    view = Utils.findRequiredView(source, R.id.set_download, "field 'mSetDownload' and method 'onViewClicked'");
    target.mSetDownload = Utils.castView(view, R.id.set_download, "field 'mSetDownload'", LinearLayout.class);
    mSetDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cache, "field 'mSetCache' and method 'onViewClicked'");
    target.mSetCache = Utils.castView(view, R.id.set_cache, "field 'mSetCache'", LinearLayout.class);
    mSetCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.set_cache_size, "field 'mCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_about, "field 'mSetAbout' and method 'onViewClicked'");
    target.mSetAbout = Utils.castView(view, R.id.set_about, "field 'mSetAbout'", LinearLayout.class);
    mSetAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "field 'mSetExit' and method 'onViewClicked'");
    target.mSetExit = Utils.castView(view, R.id.set_exit, "field 'mSetExit'", LinearLayout.class);
    mSetExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    // These three rows bind only a click listener. The activity keeps no field for them, so unbind
    // has nothing to null on the target side.
    view = Utils.findRequiredView(source, R.id.set_notify, "method 'onViewClicked'");
    mSetNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_policy, "method 'onViewClicked'");
    mSetPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_privacy, "method 'onViewClicked'");
    mSetPrivacyView = view;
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
    SettingActivity target = this.target;
    // Clearing target first means a repeated call fails at this check instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten fields assigned in the constructor are cleared. The notify, policy and privacy
    // rows never had a field.
    target.mSetAccount = null;
    target.mSetVerify = null;
    target.mSetVip = null;
    target.an_gexinghua = null;
    target.mSetDownload = null;
    target.mSetCache = null;
    target.mCacheSize = null;
    target.mSetAbout = null;
    target.mSetExit = null;
    target.mVersion = null;

    // Removing each listener drops the anonymous class, which holds the final target reference.
    // Without this, the row views would keep the activity reachable.
    mSetAccountView.setOnClickListener(null);
    mSetAccountView = null;
    mSetVerifyView.setOnClickListener(null);
    mSetVerifyView = null;
    mSetVipView.setOnClickListener(null);
    mSetVipView = null;
    mSetDownloadView.setOnClickListener(null);
    mSetDownloadView = null;
    mSetCacheView.setOnClickListener(null);
    mSetCacheView = null;
    mSetAboutView.setOnClickListener(null);
    mSetAboutView = null;
    mSetExitView.setOnClickListener(null);
    mSetExitView = null;
    mSetNotifyView.setOnClickListener(null);
    mSetNotifyView = null;
    mSetPolicyView.setOnClickListener(null);
    mSetPolicyView = null;
    mSetPrivacyView.setOnClickListener(null);
    mSetPrivacyView = null;
  }
}
