/*
 * Connects InviteActivity's annotated fields to views under a given root and routes clicks on
 * title_left, copy_code and confirm to its onClick. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup fails with the quoted field description if the
 * view is missing or has the wrong type. Three view fields keep the clickable views so that unbind
 * can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private InviteActivity target;

  /**
   * Keeps the title_left view so unbind can remove its click listener.
   */
  private View view2131297031;

  /**
   * Keeps the copy_code view so unbind can remove its click listener.
   */
  private View view2131296421;

  /**
   * Keeps the confirm view so unbind can remove its click listener.
   */
  private View view2131296411;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Views that also get a listener are fetched untyped first, so the same view can be cast into
    // the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", ImageView.class);
    view2131297031 = view;
    // DebouncingOnClickListener passes a click to doClick and drops rapid repeat clicks, so
    // onClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.invite_code = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'invite_code'", TextView.class);
    target.invite_count = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'invite_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_code, "field 'copy_code' and method 'onClick'");
    target.copy_code = Utils.castView(view, R.id.copy_code, "field 'copy_code'", Button.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code_ed = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'code_ed'", EditText.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'title'", ConstraintLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left = null;
    target.title_name = null;
    target.invite_code = null;
    target.invite_count = null;
    target.copy_code = null;
    target.confirm = null;
    target.code_ed = null;
    target.bottom = null;
    target.title = null;
    target.tv = null;
    target.top = null;
    target.bg = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
