/*
 * Connects a TvGrlidAdapter.ViewHolder to the icon, title, play-count and info views of a row. The
 * constructor finds each view by id in source and assigns it, and unbind nulls them.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class TvGrlidAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TvGrlidAdapter.ViewHolder target;

  public TvGrlidAdapter$ViewHolder_ViewBinding(TvGrlidAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.playNumber = Utils.findRequiredViewAsType(source, R.id.play_number, "field 'playNumber'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  public void unbind() {
    TvGrlidAdapter.ViewHolder target = this.target;
    // The null check makes a second unbind throw IllegalStateException, because the first one
    // already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.playNumber = null;
    target.info = null;
  }
}
