/*
 * Binds PlaybillLeftAdapter.ViewHolder's title text and icon to the views with ids title and icon,
 * failing with IllegalStateException when either lookup fails. unbind nulls both fields and throws
 * if it runs a second time.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class PlaybillLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaybillLeftAdapter.ViewHolder target;

  public PlaybillLeftAdapter$ViewHolder_ViewBinding(PlaybillLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaybillLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.icon = null;
  }
}
