/*
 * Assigns AuroraFragment's seven view fields by looking up their ids in the root view, and sets
 * them back to null on unbind. The constructor fills every field at once. unbind may run only once
 * per binding.
 */
package com.bradetro.bCheng.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class AuroraFragment_ViewBinding implements Unbinder {
  private AuroraFragment target;

  public AuroraFragment_ViewBinding(AuroraFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name shows up in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerWrapView = Utils.findRequiredViewAsType(source, R.id.recyclerWrapView, "field 'mRecyclerWrapView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAurora = Utils.findRequiredViewAsType(source, R.id.btn_aurora, "field 'mAurora'", Button.class);
    target.mMediaName = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'mMediaName'", TextView.class);
    target.mLlMediaName = Utils.findRequiredViewAsType(source, R.id.ll_media_name, "field 'mLlMediaName'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    AuroraFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerWrapView = null;
    target.mSwipeRefreshLayout = null;
    target.mAurora = null;
    target.mMediaName = null;
    target.mLlMediaName = null;
    target.line = null;
  }
}
