/*
 * Looks up the three RecyclerViews and the current-selection label that AllKindActivity uses,
 * stores them in its fields, and throws if any view is missing or of the wrong type. unbind clears
 * these fields and throws if it is called a second time.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class AllKindActivity_ViewBinding implements Unbinder {
  private AllKindActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this runs.
   */
  public AllKindActivity_ViewBinding(AllKindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllKindActivity_ViewBinding(AllKindActivity target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", RecyclerView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", RecyclerView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", RecyclerView.class);
    target.currentSelect = Utils.findRequiredViewAsType(source, R.id.current_select, "field 'currentSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    AllKindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.center = null;
    target.currentSelect = null;
  }
}
