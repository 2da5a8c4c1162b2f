/*
 * Binds the seven views of a NewsRelativeAdapter.NewsItemHolder, the row with an image, and nulls
 * them in unbind, which throws if repeated. Every lookup is required, so the row layout must
 * contain each id used here.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class NewsRelativeAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private NewsRelativeAdapter.NewsItemHolder target;

  public NewsRelativeAdapter$NewsItemHolder_ViewBinding(NewsRelativeAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    // The view with id ad goes into adView, and delete is kept as an untyped View. The holder only
    // toggles the visibility of these two.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adView'", TextView.class);
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsRelativeAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDes = null;
    target.author = null;
    target.adView = null;
    target.delete = null;
    target.type = null;
  }
}
