/*
 * Fills the icon, name and handle fields of a MediaRecommendAdapter.ViewHolder from the row view
 * at construction and sets them back to null on unbind, so the holder stops referring to those
 * views.
 */
package com.bradetro.bCheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class MediaRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaRecommendAdapter.ViewHolder target;

  @UiThread
  public MediaRecommendAdapter$ViewHolder_ViewBinding(MediaRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if media_rec_item lacks the id or the view has another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared here, a second unbind call throws.
    this.target = null;

    target.icon = null;
    target.name = null;
    target.handle = null;
  }
}
