/*
 * Fetches the rec RecyclerView for NewsItem9Holder from the item view, raising an exception if the
 * id is missing, and empties the field again when unbind runs.
 */
package com.bradetro.bCheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

/**
 * Fills NewsItem9Holder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$NewsItem9Holder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsItem9Holder target;

  public NewsAdapter$NewsItem9Holder_ViewBinding(NewsAdapter.NewsItem9Holder target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsItem9Holder target = this.target;
    // Using the binding again after unbind is rejected here, since target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
