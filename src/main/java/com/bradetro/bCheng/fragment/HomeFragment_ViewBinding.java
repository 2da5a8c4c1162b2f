/*
 * Binds HomeFragment's twelve annotated view fields from the inflated layout by resource id when
 * constructed, and nulls all of them in unbind. Every lookup is required, so the layout must
 * contain each id with a compatible view type. unbind works once only, because it clears target
 * first and a repeat call throws.
 */
package com.bradetro.bCheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.MyTabLayout;
import com.bradetro.bCheng.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'mHomeTab'", MyTabLayout.class);
    target.mHomePager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'mHomePager'", ViewPager.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.menu_more, "field 'more'", ImageView.class);
    // scan and search are looked up without a type check because their fields are declared as
    // plain View, so any view class in the layout fits.
    target.scan = Utils.findRequiredView(source, R.id.scan, "field 'scan'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
    target.keywords = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywords'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weatherIcon'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.weather_layout = Utils.findRequiredViewAsType(source, R.id.weather_layout, "field 'weather_layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here rather than nulling fields on a fragment that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps no references to views of the destroyed layout, and any later use of
    // these fields sees null.
    target.mHomeTab = null;
    target.mHomePager = null;
    target.mBar = null;
    target.more = null;
    target.scan = null;
    target.logo = null;
    target.search = null;
    target.keywords = null;
    target.temperature = null;
    target.weatherIcon = null;
    target.location = null;
    target.weather_layout = null;
  }
}
