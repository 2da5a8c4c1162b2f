/*
 * Binds the notice row's only view, the pager that NewsNotifyHolder fills with notices, and clears
 * it on unbind.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.AutoViewPager;

public class NearbyAdapter$NewsNotifyHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsNotifyHolder target;

  public NearbyAdapter$NewsNotifyHolder_ViewBinding(NearbyAdapter.NewsNotifyHolder target,
      View source) {
    this.target = target;

    // The pager uses the same auto id as the header row's carousel, but it is looked up only
    // inside this row's view.
    target.pager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'pager'", AutoViewPager.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsNotifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
