/*
 * Connects AboutActivity's views to its package-private fields. The one-argument constructor
 * searches the window's decor view, and each lookup assigns the view with the given id to the
 * matching field, throwing if the id is missing or the view has another type. unbind nulls those
 * four fields and drops the target, so it works only once; a second call throws
 * IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Provides unbinding from instances of {@linkplain AboutActivity}
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /** The target activity instance that is being unbound from. */
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the lookup fails.
    target.mAboutWeb = Utils.findRequiredViewAsType(source, R.id.about_web, "field 'mAboutWeb'", WebView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutWeb = null;
    target.icon = null;
    target.name = null;
    target.info = null;
  }
}
