/*
 * Binds OrgAdapter.ViewHolder's name and icon to the row views with those ids, throwing
 * IllegalStateException if either is missing or has another type. unbind nulls both fields and
 * throws if it is called again after the first time.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class OrgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgAdapter.ViewHolder target;

  public OrgAdapter$ViewHolder_ViewBinding(OrgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
