/*
 * Finds the name label, the rec list, the more TextImageView and the tvMore label in the item view
 * and assigns them to MediaTopHolder2. Each lookup is required, so a missing id stops construction
 * with an exception. The same four fields are set back to null on unbind.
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
 * Fills MediaTopHolder2's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$MediaTopHolder2_ViewBinding implements Unbinder {
  private NewsAdapter.MediaTopHolder2 target;

  public NewsAdapter$MediaTopHolder2_ViewBinding(NewsAdapter.MediaTopHolder2 target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.MediaTopHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so a second call throws instead of clearing
    // twice.
    this.target = null;

    target.name = null;
    target.rec = null;
    target.more = null;
    target.tvMore = null;
  }
}
