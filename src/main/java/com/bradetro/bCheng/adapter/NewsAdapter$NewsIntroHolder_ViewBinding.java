/*
 * Gives NewsIntroHolder its icon image and title text from the item view, stored as mIcon and
 * mTitle. Both must be present with those types or construction throws, and unbind nulls them
 * again.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

/**
 * Fills NewsIntroHolder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$NewsIntroHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsIntroHolder target;

  public NewsAdapter$NewsIntroHolder_ViewBinding(NewsAdapter.NewsIntroHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsIntroHolder target = this.target;
    // Only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}
