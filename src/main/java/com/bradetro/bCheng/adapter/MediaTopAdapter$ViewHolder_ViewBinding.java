/*
 * Connects a MediaTopAdapter.ViewHolder to its row view: the constructor finds each required view
 * by id and stores it in the holder's fields, and unbind clears them again.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class MediaTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaTopAdapter.ViewHolder target;

  public MediaTopAdapter$ViewHolder_ViewBinding(MediaTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, with the field named in the message, if the id is missing or the
    // view has another type, so the holder never keeps a null field.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaTopAdapter.ViewHolder target = this.target;
    // Unbinding is allowed only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.icon = null;
    target.name = null;
  }
}
