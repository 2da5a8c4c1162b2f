/*
 * Butter Knife binding for FocusFragment. It finds nearby, title and rec in the inflated source,
 * assigns them to the fragment, and routes clicks on nearby to onViewClicked. unbind nulls the
 * fields and removes that click listener. It can run only once, because a second call finds target
 * null and throws.
 */
package com.bradetro.bCheng.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.views.TextImageView;

public class FocusFragment_ViewBinding implements Unbinder {
  private FocusFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View nearbyView;

  public FocusFragment_ViewBinding(final FocusFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nearby, "field 'nearby' and method 'onViewClicked'");
    target.nearby = Utils.castView(view, R.id.nearby, "field 'nearby'", TextImageView.class);
    nearbyView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    FocusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearby = null;
    target.title = null;
    target.rec = null;

    nearbyView.setOnClickListener(null);
    nearbyView = null;
  }
}
