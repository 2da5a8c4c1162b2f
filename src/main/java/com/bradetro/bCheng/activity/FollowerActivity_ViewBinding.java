/*
 * Fills FollowerActivity's header, follow button and list fields from a layout root and attaches
 * debounced click listeners. The clicked views are also kept here, so unbind can detach their
 * listeners after it clears the activity's fields.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.views.FollowView;

/**
 * Binder for FollowerActivity. left and follow are wired to onViewClicked.
 */
public class FollowerActivity_ViewBinding implements Unbinder {
  private FollowerActivity target;

  private View leftView;

  private View followView;

  @UiThread
  public FollowerActivity_ViewBinding(FollowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowerActivity_ViewBinding(final FollowerActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is found first and then cast, instead of a typed lookup, because the listener
    // and unbind also need the view itself.
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeft' and method 'onViewClicked'");
    target.mLeft = Utils.castView(view, R.id.left, "field 'mLeft'", ImageView.class);
    leftView = view;
    // Both listeners call the same handler with the clicked view, so onViewClicked must tell them
    // apart by id. The debouncing listener drops repeated taps that arrive before the previous
    // click is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow, "field 'mFollow' and method 'onViewClicked'");
    target.mFollow = Utils.castView(view, R.id.follow, "field 'mFollow'", FollowView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    // info is stored as a plain View, with no type check.
    target.info = Utils.findRequiredView(source, R.id.info, "field 'info'");
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeft = null;
    target.nameTitle = null;
    target.mFollow = null;
    target.mIcon = null;
    target.name = null;
    target.mDes = null;
    target.info = null;
    target.mAppbar = null;
    target.mRec = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    leftView.setOnClickListener(null);
    leftView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
