/*
 * Connects VerifyActivity's title views and its two verification rows from a layout root. Clicks
 * on either row go through a debouncing listener to onViewClicked. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which makes a repeated unbind detectable.
   */
  private VerifyActivity target;

  /**
   * Row views kept so unbind can detach their listeners.
   */
  private View verPerClick;
  private View verOrgClick;

  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // Binds against the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    View view;
    // The row is looked up once, then cast into the field, given the listener and kept for unbind.
    // A missing view fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.ver_per, "field 'mVerPer' and method 'onViewClicked'");
    target.mVerPer = Utils.castView(view, R.id.ver_per, "field 'mVerPer'", LinearLayout.class);
    verPerClick = view;
    // Debouncing drops a repeat click while one is pending, so a double tap starts the detail
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver_org, "field 'mVerOrg' and method 'onViewClicked'");
    target.mVerOrg = Utils.castView(view, R.id.ver_org, "field 'mVerOrg'", LinearLayout.class);
    verOrgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    // Repeating unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mVerPer = null;
    target.mVerOrg = null;

    // Removing the listeners drops their reference to the activity once it is unbound.
    verPerClick.setOnClickListener(null);
    verPerClick = null;
    verOrgClick.setOnClickListener(null);
    verOrgClick = null;
  }
}
