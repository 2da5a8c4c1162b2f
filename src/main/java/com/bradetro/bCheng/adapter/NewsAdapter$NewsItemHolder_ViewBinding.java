/*
 * Fills six fields of NewsItemHolder from its item view, all by required lookup: the title, icon
 * and des views into mTitle, mIcon and mDes, plus the author label, the type image and the play
 * image. Any missing id aborts construction; unbind nulls all six.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

/**
 * Fills NewsItemHolder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsItemHolder target;

  public NewsAdapter$NewsItemHolder_ViewBinding(NewsAdapter.NewsItemHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    // ivPlay is read from icon_play, not from iv_play as in the MediaHolder binding.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDes = null;
    target.author = null;
    target.type = null;
    target.ivPlay = null;
  }
}
