/*
 * Attaches a news row holder's title, author, des and icon fields to views in an item view, and
 * clears them on unbind. Binding happens once in the constructor; unbind nulls target before
 * clearing the fields, so a second call throws.
 */
package com.bradetro.bCheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class BlogerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogerAdapter.ViewHolder target;

  @UiThread
  public BlogerAdapter$ViewHolder_ViewBinding(BlogerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different class, so the layout
    // and these four fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.author = null;
    target.des = null;
    target.icon = null;
  }
}
