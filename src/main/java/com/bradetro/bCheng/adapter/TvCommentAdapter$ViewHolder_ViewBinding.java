/*
 * Connects a TvCommentAdapter.ViewHolder to its title, avatar and name views. The constructor
 * looks each view up by id in source and throws if one is missing or has another type. unbind
 * clears them and refuses a second call.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class TvCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TvCommentAdapter.ViewHolder target;

  public TvCommentAdapter$ViewHolder_ViewBinding(TvCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TvCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
    target.name = null;
  }
}
