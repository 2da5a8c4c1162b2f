/*
 * Fills the fragment's mRec field from the inflated view and clears it again on unbind.
 */
package com.bradetro.bCheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class NewsLiveFragment_ViewBinding implements Unbinder {
  private NewsLiveFragment target;

  @UiThread
  public NewsLiveFragment_ViewBinding(NewsLiveFragment target, View source) {
    this.target = target;

    // The lookup is required, so a layout lacking a rec view of this type throws here.
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLiveFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's mRec null checks in its network callbacks rely on this reset.
    target.mRec = null;
  }
}
