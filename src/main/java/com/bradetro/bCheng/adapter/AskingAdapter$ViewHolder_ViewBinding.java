/*
 * Attaches an AskingAdapter.ViewHolder's name and icon fields to views found in an item view, and
 * detaches them later. The constructor fills both fields at once; unbind works only once, since a
 * second call finds target null and throws.
 */
package com.bradetro.bCheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class AskingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AskingAdapter.ViewHolder target;

  @UiThread
  public AskingAdapter$ViewHolder_ViewBinding(AskingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class, so the row layout
    // must contain both views.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
