/*
 * Connects ServiceFragment's view fields to the inflated layout and sends clicks on the tv and
 * radio containers to onViewClicked. The constructor looks up each required view by id and stops
 * with an error if a view is missing or has the wrong type. unbind nulls every bound field and
 * detaches both click listeners, and it may be called only once.
 */
package com.bradetro.bCheng.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * References to the tv and radio views are kept so unbind can remove their click listeners after
   * the fields are cleared.
   */
  private View view2131297056;

  private View view2131296848;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
    target.weather = Utils.findRequiredView(source, R.id.weather, "field 'weather'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", LinearLayout.class);
    view2131297056 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio, "field 'radio' and method 'onViewClicked'");
    target.radio = Utils.castView(view, R.id.radio, "field 'radio'", LinearLayout.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // The target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.background = null;
    target.mBar = null;
    target.weather = null;
    target.title = null;
    target.tv = null;
    target.radio = null;
    target.parent = null;

    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
