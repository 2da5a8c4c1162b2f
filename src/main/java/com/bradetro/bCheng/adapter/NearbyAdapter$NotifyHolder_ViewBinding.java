/*
 * Binds a notice row's title text and its picture into a NotifyHolder, then clears both on unbind.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class NearbyAdapter$NotifyHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NotifyHolder target;

  public NearbyAdapter$NotifyHolder_ViewBinding(NearbyAdapter.NotifyHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The picture is found by the icon id but stored in the field pre, where NotifyHolder loads
    // the first picture of the row.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NotifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
  }
}
