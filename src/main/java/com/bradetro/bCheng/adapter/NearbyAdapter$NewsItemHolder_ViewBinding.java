/*
 * Connects a single-image news row's title, picture, summary line and source label to a
 * NewsItemHolder, and clears all four on unbind.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class NearbyAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsItemHolder target;

  public NearbyAdapter$NewsItemHolder_ViewBinding(NearbyAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // title, icon and des are ids shared with other row layouts. Each lookup searches only this
    // row's source view, so the same ids in other rows do not clash.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsItemHolder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
    target.mDes = null;
    target.author = null;
  }
}
