/*
 * Connects a TVAdapter.ViewHolder to the four views of a row. The constructor looks each view up
 * by id in source and stores it in the holder. unbind nulls them so the holder drops its view
 * references.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class TVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TVAdapter.ViewHolder target;

  public TVAdapter$ViewHolder_ViewBinding(TVAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.playNumber = Utils.findRequiredViewAsType(source, R.id.play_number, "field 'playNumber'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    TVAdapter.ViewHolder target = this.target;
    // target is nulled before the views are, so a second unbind finds null here and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.playNumber = null;
    target.info = null;
  }
}
