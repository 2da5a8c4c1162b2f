/*
 * Finds the fragment's refreshable list view by R.id.rec when constructed and stores it in mRec;
 * unbind drops the fragment reference and nulls mRec, which the fragment's check in onUserChange
 * relies on.
 */
package com.bradetro.bCheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class RecommendFollowerFragment_ViewBinding implements Unbinder {
  private RecommendFollowerFragment target;

  @UiThread
  public RecommendFollowerFragment_ViewBinding(RecommendFollowerFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFollowerFragment target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
