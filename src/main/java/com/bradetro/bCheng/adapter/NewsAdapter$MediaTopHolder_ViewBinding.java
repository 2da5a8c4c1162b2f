/*
 * Performs the same four lookups as the MediaTopHolder2 binding, here filling MediaTopHolder:
 * name, rec, more and tvMore, each required to exist in the item view with the declared type.
 * unbind clears them so the holder no longer references the inflated views.
 */
package com.bradetro.bCheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

/**
 * Fills MediaTopHolder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$MediaTopHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MediaTopHolder target;

  public NewsAdapter$MediaTopHolder_ViewBinding(NewsAdapter.MediaTopHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.MediaTopHolder target = this.target;
    // The second and any later unbind calls throw here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.rec = null;
    target.more = null;
    target.tvMore = null;
  }
}
