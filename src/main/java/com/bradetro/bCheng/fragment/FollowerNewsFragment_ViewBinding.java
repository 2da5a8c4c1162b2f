/*
 * Binds the rec view from the inflated layout into the fragment's mRec field on construction and
 * nulls it again in unbind. unbind may run only once: it clears target first, so a second call
 * throws.
 */
package com.bradetro.bCheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class FollowerNewsFragment_ViewBinding implements Unbinder {
  private FollowerNewsFragment target;

  @UiThread
  public FollowerNewsFragment_ViewBinding(FollowerNewsFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the layout has no rec view or it is not a
    // RecyclerWrapView.
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowerNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
