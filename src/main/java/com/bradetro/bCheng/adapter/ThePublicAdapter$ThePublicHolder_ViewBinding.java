/*
 * Connects a ThePublicAdapter.ThePublicHolder to its icon and three text views. The constructor
 * finds each view by id in source and assigns the holder's fields, and unbind clears them once.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class ThePublicAdapter$ThePublicHolder_ViewBinding implements Unbinder {
  private ThePublicAdapter.ThePublicHolder target;

  public ThePublicAdapter$ThePublicHolder_ViewBinding(ThePublicAdapter.ThePublicHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    ThePublicAdapter.ThePublicHolder target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.des = null;
    target.tag = null;
  }
}
