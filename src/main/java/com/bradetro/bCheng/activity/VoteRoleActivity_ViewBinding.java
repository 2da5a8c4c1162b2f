/*
 * Connects VoteRoleActivity's container, web view, progress bar and vote text fields to the views
 * in its layout, looking each id up under the source view or under the window's decor view. No
 * click listener is attached here, so unbind only nulls the four fields and the target. A second
 * call throws IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.tencent.smtt.sdk.WebView;

public class VoteRoleActivity_ViewBinding implements Unbinder {
  private VoteRoleActivity target;

  @UiThread
  public VoteRoleActivity_ViewBinding(VoteRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteRoleActivity_ViewBinding(VoteRoleActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
    target.vote = Utils.findRequiredViewAsType(source, R.id.vote, "field 'vote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteRoleActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mWeb = null;
    target.line = null;
    target.vote = null;
  }
}
