/*
 * Binds NewsMutiHolder's title, datetime and des labels, a ColumnView col, a type image and the
 * ConstraintLayout parent from the item view, each by required lookup. The parent field holds the
 * view with that id inside the item layout. unbind sets all six back to null.
 */
package com.bradetro.bCheng.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ColumnView;

/**
 * Fills NewsMutiHolder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$NewsMutiHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsMutiHolder target;

  public NewsAdapter$NewsMutiHolder_ViewBinding(NewsAdapter.NewsMutiHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.col = Utils.findRequiredViewAsType(source, R.id.col, "field 'col'", ColumnView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsMutiHolder target = this.target;
    // A repeated unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.datetime = null;
    target.mDes = null;
    target.col = null;
    target.type = null;
    target.parent = null;
  }
}
