/*
 * Connects BrokeListActivity's annotated fields to views found by id and forwards clicks on the
 * title's right icon to onViewClicked; unbind clears them. The one-argument constructor uses the
 * window's decor view as the root, and a missing or mistyped view fails with the quoted field
 * description.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class BrokeListActivity_ViewBinding implements Unbinder {
  private BrokeListActivity target;

  /**
   * Held so unbind can detach the click listener from the icon.
   */
  private View titleRightIconClick;

  @UiThread
  public BrokeListActivity_ViewBinding(BrokeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokeListActivity_ViewBinding(final BrokeListActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    view = Utils.findRequiredView(source, R.id.title_right_icon, "field 'titleRightIcon' and method 'onViewClicked'");
    target.titleRightIcon = Utils.castView(view, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    titleRightIconClick = view;
    // The debouncing listener ignores repeated quick taps, so a fast double tap does not open
    // BrokeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokeListActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.title = null;
    target.mRec = null;
    target.titleRightIcon = null;

    titleRightIconClick.setOnClickListener(null);
    titleRightIconClick = null;
  }
}
