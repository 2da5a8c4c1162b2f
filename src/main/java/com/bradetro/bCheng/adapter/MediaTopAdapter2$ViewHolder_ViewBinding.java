/*
 * Connects a MediaTopAdapter2.ViewHolder to its row view: it looks up the icon and name views by
 * id, fails if either is missing, and stores them in the holder until unbind clears them.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class MediaTopAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private MediaTopAdapter2.ViewHolder target;

  public MediaTopAdapter2$ViewHolder_ViewBinding(MediaTopAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MediaTopAdapter2.ViewHolder target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
