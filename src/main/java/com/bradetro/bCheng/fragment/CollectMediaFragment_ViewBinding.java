/*
 * Binds CollectMediaFragment's mRec to the view with id rec in the given root and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.bradetro.bCheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class CollectMediaFragment_ViewBinding implements Unbinder {
  private CollectMediaFragment target;

  @UiThread
  public CollectMediaFragment_ViewBinding(CollectMediaFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rec view or that view is not a RecyclerWrapView.
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
