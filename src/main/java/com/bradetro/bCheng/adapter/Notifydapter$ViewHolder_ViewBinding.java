/*
 * Binds the title and image views of a Notifydapter.ViewHolder and clears them in unbind, which
 * throws on a second call.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class Notifydapter$ViewHolder_ViewBinding implements Unbinder {
  private Notifydapter.ViewHolder target;

  public Notifydapter$ViewHolder_ViewBinding(Notifydapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The view with id icon is stored in pre as an ImageView, and the holder loads the item's
    // picture into it.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    Notifydapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
  }
}
