/*
 * Binds BrokePoliticActivity's view fields to the views in its layout by id, and routes clicks on
 * the type, organization, open and send views to the activity's onViewClicked. The constructor
 * must run after the activity's layout is set, because each lookup requires its view to exist.
 * unbind reverses the binding: it nulls every field and detaches the four listeners, so the
 * activity's views are no longer reached through this object.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ImagePicView;
import com.bradetro.bCheng.views.RadioView;
import com.bradetro.bCheng.views.TextImageView;

public class BrokePoliticActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, and that is how a second unbind is
   * detected.
   */
  private BrokePoliticActivity target;

  /**
   * The four clickable views are kept in fields like this one so unbind can remove their
   * listeners.
   */
  private View view7f0901d9;

  private View view7f0901ee;

  private View view7f09038d;

  private View view7f090425;

  @UiThread
  public BrokePoliticActivity_ViewBinding(BrokePoliticActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokePoliticActivity_ViewBinding(final BrokePoliticActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the layout has no view with that id or
    // the view has the wrong type.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    // Each clickable view is looked up once, then cast into its field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextImageView.class);
    view7f09038d = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
    // opens a picker or submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are bound without listeners; the activity reads them directly in initData and
    // send.
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.org, "field 'org' and method 'onViewClicked'");
    target.org = Utils.castView(view, R.id.org, "field 'org'", TextImageView.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", RadioView.class);
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokePoliticActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIcon = null;
    target.title = null;
    target.tips = null;
    target.inputTitle = null;
    target.type = null;
    target.inputContent = null;
    target.contentCount = null;
    target.picker = null;
    target.bottom = null;
    target.org = null;
    target.people = null;
    target.number = null;
    target.open = null;
    target.send = null;

    // The listeners are detached because each one holds a reference to the activity.
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
  }
}
