/*
 * Looks up the auto pager in the given view and stores it in Holder200, throwing if no view with
 * that id exists; unbind nulls the field so the holder stops referencing the view.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.AutoTextViewPager;

/**
 * Fills Holder200's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$Holder200_ViewBinding implements Unbinder {
  private NewsAdapter.Holder200 target;

  public NewsAdapter$Holder200_ViewBinding(NewsAdapter.Holder200 target, View source) {
    this.target = target;

    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", AutoTextViewPager.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.Holder200 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind a one-shot: calling it again hits the check above.
    this.target = null;

    target.auto = null;
  }
}
