/*
 * Binds the single title view of a plain NewsRelativeAdapter.ViewHolder row and clears it in
 * unbind. The holder's onBind relies on mTitle having been set by this constructor.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class NewsRelativeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsRelativeAdapter.ViewHolder target;

  public NewsRelativeAdapter$ViewHolder_ViewBinding(NewsRelativeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsRelativeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
