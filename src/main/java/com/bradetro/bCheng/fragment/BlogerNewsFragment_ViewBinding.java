/*
 * Assigns BlogerNewsFragment's one list view from the root view and sets it back to null on
 * unbind. The constructor throws if the id is missing or the view is not a RecyclerWrapView.
 */
package com.bradetro.bCheng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class BlogerNewsFragment_ViewBinding implements Unbinder {
  private BlogerNewsFragment target;

  public BlogerNewsFragment_ViewBinding(BlogerNewsFragment target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    BlogerNewsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
