/*
 * Binds ThePublicActivity's views with ButterKnife. The constructor looks up each required view by
 * id in the source view, which is the window's decor view by default, and assigns it to the
 * activity's fields. It also wires the back button to onClick through a debouncing listener.
 * unbind clears those fields and the listener and may run only once; a second call throws
 * IllegalStateException.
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

public class ThePublicActivity_ViewBinding implements Unbinder {
  private ThePublicActivity target;

  /**
   * Kept so unbind can detach the click listener that the constructor attached.
   */
  private View titleLeftView;

  @UiThread
  public ThePublicActivity_ViewBinding(ThePublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThePublicActivity_ViewBinding(final ThePublicActivity target, View source) {
    this.target = target;

    View view;
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'title'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThePublicActivity target = this.target;
    // Setting target to null first marks this binding as spent, so any later unbind call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.title_left = null;
    target.title_name = null;
    target.title = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
