/*
 * Connects HelpDetaiActivity's @BindView fields to views found under a root view and wires the
 * copy and call icons to onViewClicked, then undoes both in unbind. The one-argument constructor
 * uses the activity window's decor view as that root, so the activity's content must already be
 * set for the lookups to succeed. Every lookup is required: a missing id or a view of the wrong
 * type throws, and the quoted field description names the culprit in the message. The two
 * clickable views are also kept in private fields, only so that unbind can detach their listeners.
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
import com.bradetro.bCheng.views.AutoViewPager;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class HelpDetaiActivity_ViewBinding implements Unbinder {
  private HelpDetaiActivity target;

  /**
   * Holds the copy view after binding so unbind can remove its click listener; view7f09007b does
   * the same for the call view.
   */
  private View view7f0900a4;

  private View view7f09007b;

  @UiThread
  public HelpDetaiActivity_ViewBinding(HelpDetaiActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetaiActivity_ViewBinding(final HelpDetaiActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'pager'", AutoViewPager.class);
    target.help_title = Utils.findRequiredViewAsType(source, R.id.help_title, "field 'help_title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ConsecutiveScrollerLayout.class);
    target.helpCon = Utils.findRequiredViewAsType(source, R.id.help_con, "field 'helpCon'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The copy view serves both a field and a click method, so it is found once as a plain View,
    // cast for the field, and then stored for unbind.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", ImageView.class);
    view7f0900a4 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // quick double tap copies or dials once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", ImageView.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetaiActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views so the activity no longer references them after
    // unbinding.
    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIcon = null;
    target.title = null;
    target.pager = null;
    target.help_title = null;
    target.date = null;
    target.location = null;
    target.scroll = null;
    target.helpCon = null;
    target.name = null;
    target.address = null;
    target.copy = null;
    target.call = null;
    target.phone = null;
    target.userIcon = null;
    target.userName = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable from the views.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
