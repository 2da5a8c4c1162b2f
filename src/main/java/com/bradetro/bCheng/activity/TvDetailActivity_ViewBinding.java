/*
 * Looks up TvDetailActivity's five views by id in the source view, which is the window's decor
 * view unless another view is given, and assigns them to the activity's fields. Each lookup is
 * typed except mLine, which stays a plain View. The findRequired lookups fail at bind time if an
 * id is missing from the layout. unbind nulls all five fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.tencent.smtt.sdk.WebView;

public class TvDetailActivity_ViewBinding implements Unbinder {
  private TvDetailActivity target;

  @UiThread
  public TvDetailActivity_ViewBinding(TvDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvDetailActivity_ViewBinding(TvDetailActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mWeb = null;
    target.mMenu = null;
    target.mLine = null;
    target.pro = null;
  }
}
