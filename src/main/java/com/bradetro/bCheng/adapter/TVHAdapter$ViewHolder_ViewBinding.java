/*
 * Connects a TVHAdapter.ViewHolder to the title and preview views of a row by id lookup, and
 * unbind releases both. A missing id or a wrong view type makes the constructor throw, and a
 * second unbind throws IllegalStateException.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class TVHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TVHAdapter.ViewHolder target;

  public TVHAdapter$ViewHolder_ViewBinding(TVHAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.pre = Utils.findRequiredViewAsType(source, R.id.pre, "field 'pre'", ImageView.class);
  }

  @Override
  public void unbind() {
    TVHAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pre = null;
  }
}
