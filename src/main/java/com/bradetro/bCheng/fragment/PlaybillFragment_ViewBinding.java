/*
 * Binds PlaybillFragment's leftRec and rightRec fields to the required RecyclerViews with the ids
 * leftRec and rightRec. On unbind, it nulls both fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.bradetro.bCheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class PlaybillFragment_ViewBinding implements Unbinder {
  private PlaybillFragment target;

  @UiThread
  public PlaybillFragment_ViewBinding(PlaybillFragment target, View source) {
    this.target = target;

    // Each lookup fails when the view is missing or is not a RecyclerView.
    target.leftRec = Utils.findRequiredViewAsType(source, R.id.leftRec, "field 'leftRec'", RecyclerView.class);
    target.rightRec = Utils.findRequiredViewAsType(source, R.id.rightRec, "field 'rightRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRec = null;
    target.rightRec = null;
  }
}
