/*
 * Connects CopyVideoFragment's mRec field to the RecyclerWrapView with id rec in the given view,
 * and sets the field back to null on unbind.
 */
package com.bradetro.bCheng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class CopyVideoFragment_ViewBinding implements Unbinder {
  private CopyVideoFragment target;

  public CopyVideoFragment_ViewBinding(CopyVideoFragment target, View source) {
    this.target = target;

    // ButterKnife's Utils throws if no view with that id exists or if it is not a
    // RecyclerWrapView.
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    CopyVideoFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
