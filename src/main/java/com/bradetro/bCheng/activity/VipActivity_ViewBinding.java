/*
 * Connects VipActivity to its layout. Nine views are looked up by id and stored in the activity's
 * fields, and the three clickable ones, title_left, open and history, get a ButterKnife
 * DebouncingOnClickListener that forwards to onViewClicked. The three View fields keep those
 * clickable views so that unbind can detach their listeners. unbind clears every field and
 * listener and throws IllegalStateException if it runs twice. findRequiredView and
 * findRequiredViewAsType throw when an id is missing or the type does not match.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ColumnView;
import com.bradetro.bCheng.views.TextImageView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View view2131297031;

  private View view2131296764;

  private View view2131296561;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take a listener are first looked up as a plain View and then cast, so the
    // same reference can receive setOnClickListener; the description string names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked'");
    target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    view2131297031 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on open does not
    // post two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextImageView.class);
    target.mVipDate = Utils.findRequiredViewAsType(source, R.id.vip_date, "field 'mVipDate'", TextView.class);
    target.mVipPackage = Utils.findRequiredViewAsType(source, R.id.vip_package, "field 'mVipPackage'", ColumnView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'mOpen' and method 'onViewClicked'");
    target.mOpen = Utils.castView(view, R.id.open, "field 'mOpen'", TextView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClicked'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", TextView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mName = null;
    target.mVipDate = null;
    target.mVipPackage = null;
    target.mOpen = null;
    target.history = null;

    // Removing the listeners drops their reference to the activity, so the views no longer reach
    // it after unbind.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
