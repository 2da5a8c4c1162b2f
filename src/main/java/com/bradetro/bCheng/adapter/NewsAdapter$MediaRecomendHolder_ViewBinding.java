/*
 * Stores the rec RecyclerView from the item view into MediaRecomendHolder when constructed and
 * removes the reference on unbind; a view without that id makes construction throw.
 */
package com.bradetro.bCheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

/**
 * Fills MediaRecomendHolder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$MediaRecomendHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MediaRecomendHolder target;

  public NewsAdapter$MediaRecomendHolder_ViewBinding(NewsAdapter.MediaRecomendHolder target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.MediaRecomendHolder target = this.target;
    // A repeated unbind is an error, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
