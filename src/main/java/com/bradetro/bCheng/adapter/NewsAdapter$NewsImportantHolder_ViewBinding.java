/*
 * Binds NewsImportantHolder's rec list from the item view on construction, failing at once if it
 * is absent, and releases it on unbind.
 */
package com.bradetro.bCheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

/**
 * Fills NewsImportantHolder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$NewsImportantHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsImportantHolder target;

  public NewsAdapter$NewsImportantHolder_ViewBinding(NewsAdapter.NewsImportantHolder target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsImportantHolder target = this.target;
    // Calling unbind twice throws; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
