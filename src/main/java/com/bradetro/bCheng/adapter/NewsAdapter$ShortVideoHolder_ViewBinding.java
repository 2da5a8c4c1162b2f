/*
 * Gives ShortVideoHolder its more TextImageView, the img_video image, the name label and the rec
 * list from the item view. All four use required lookups, which throw on a missing or mistyped
 * view, and unbind nulls each of them.
 */
package com.bradetro.bCheng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

/**
 * Fills ShortVideoHolder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$ShortVideoHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ShortVideoHolder target;

  public NewsAdapter$ShortVideoHolder_ViewBinding(NewsAdapter.ShortVideoHolder target, View source) {
    this.target = target;

    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ShortVideoHolder target = this.target;
    // Guards against unbinding twice: target is set to null as soon as this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.imgVideo = null;
    target.name = null;
    target.rec = null;
  }
}
