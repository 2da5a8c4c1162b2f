/*
 * Binds NewsRecomendFragment's mRec field to the required RecyclerWrapView with id rec, and on
 * unbind nulls that field and drops the target.
 */
package com.bradetro.bCheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class NewsRecomendFragment_ViewBinding implements Unbinder {
  private NewsRecomendFragment target;

  @UiThread
  public NewsRecomendFragment_ViewBinding(NewsRecomendFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecomendFragment target = this.target;
    // A second unbind throws because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
