/*
 * Connects a VisualItemAdapter row holder to its item view. The constructor fills pre from
 * R.id.icon and mTitle from R.id.title. Unbind nulls both after clearing the target and rejects a
 * second call with IllegalStateException.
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

public class VisualItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisualItemAdapter.ViewHolder target;

  @UiThread
  public VisualItemAdapter$ViewHolder_ViewBinding(VisualItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field pre is bound to R.id.icon. The string only names the field in the error thrown
    // when the view is missing or has the wrong type.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here makes any repeated unbind fail at the check above.
    this.target = null;

    target.pre = null;
    target.mTitle = null;
  }
}
