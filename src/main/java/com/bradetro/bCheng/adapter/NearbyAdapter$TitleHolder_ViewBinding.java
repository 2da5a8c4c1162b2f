/*
 * Binds the name and more views of a section title row into a TitleHolder and clears them on
 * unbind. Both must be TextImageView, so a different view type under either id makes the lookup
 * throw.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

public class NearbyAdapter$TitleHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.TitleHolder target;

  public NearbyAdapter$TitleHolder_ViewBinding(NearbyAdapter.TitleHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.TitleHolder target = this.target;
    // Unbind works once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
  }
}
