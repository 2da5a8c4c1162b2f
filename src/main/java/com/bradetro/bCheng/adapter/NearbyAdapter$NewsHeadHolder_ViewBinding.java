/*
 * Binds the carousel and the menu grid of the header row into a NewsHeadHolder, which sets their
 * adapters on each bind, and drops both references on unbind.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.AutoViewPager;
import com.bradetro.bCheng.views.ColumnView;

public class NearbyAdapter$NewsHeadHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsHeadHolder target;

  public NearbyAdapter$NewsHeadHolder_ViewBinding(NearbyAdapter.NewsHeadHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row view has no view with this id or it has another type, so the
    // head_item layout must contain both views.
    target.autoViewPager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'autoViewPager'", AutoViewPager.class);
    target.columnView = Utils.findRequiredViewAsType(source, R.id.col, "field 'columnView'", ColumnView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoViewPager = null;
    target.columnView = null;
  }
}
