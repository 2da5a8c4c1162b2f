/*
 * Finds the six views a LookVideoAdapter.ViewHolder uses in the row view and assigns them to its
 * fields, and on unbind sets them all to null so the holder no longer refers to the views.
 */
package com.bradetro.bCheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class LookVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LookVideoAdapter.ViewHolder target;

  @UiThread
  public LookVideoAdapter$ViewHolder_ViewBinding(LookVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field names and ids differ here: pre comes from R.id.icon and ivPlay from R.id.icon_play;
    // the quoted strings only name the field in the failure message.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'ivPlay'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // cl is the ConstraintLayout the holder uses as its click target, so adapter_look_video must
    // declare R.id.cl with that type or this lookup throws.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any further unbind call throw.
    this.target = null;

    target.pre = null;
    target.ivPlay = null;
    target.title = null;
    target.author = null;
    target.time = null;
    target.cl = null;
  }
}
