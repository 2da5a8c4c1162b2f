/*
 * Binds the icon and name views of a NewsItem9Adapter.ViewHolder from its row view and nulls them
 * in unbind. A second unbind throws because the holder reference is already gone.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class NewsItem9Adapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsItem9Adapter.ViewHolder target;

  public NewsItem9Adapter$ViewHolder_ViewBinding(NewsItem9Adapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // name is cast to TextView here, so a view of a different type at that id would make the
    // lookup fail.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsItem9Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
