/*
 * Wires eight views of MediaHolder from its item view. Six of them are required and make the
 * constructor throw when absent, while logo and name use the optional lookup and are left null if
 * the view has no such id. unbind resets all eight, so code that uses logo or name has to handle
 * null even while the holder is bound.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

/**
 * Binds MediaHolder's views. The logo and name sit only in media_news_item, not in
 * media_news_item_without_icon, so they are optional and stay null there.
 */
public class NewsAdapter$MediaHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MediaHolder target;

  public NewsAdapter$MediaHolder_ViewBinding(NewsAdapter.MediaHolder target, View source) {
    this.target = target;

    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextImageView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // With the optional lookup, a missing logo gives null instead of an exception.
    target.logo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", TextView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.MediaHolder target = this.target;
    // Guards against a double unbind; target is cleared right after this check so the holder can
    // be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.author = null;
    target.datetime = null;
    target.icon = null;
    target.ivPlay = null;
    target.logo = null;
    target.ly = null;
    target.name = null;
    target.title = null;
  }
}
