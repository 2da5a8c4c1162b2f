/*
 * Binds SignActivity's icon, back row and score view by id, failing if any is missing or of the
 * wrong type. Back-row clicks are debounced and routed to onViewClicked, which takes no view
 * argument. unbind nulls the three fields and removes the back-row listener; a second unbind
 * throws.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.SignView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Kept so unbind can remove the listener, whose anonymous class captures the activity.
   */
  private View mSignBackView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // With no source view given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.mSignIcon = Utils.findRequiredViewAsType(source, R.id.sign_icon, "field 'mSignIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign_back, "field 'mSignBack' and method 'onViewClicked'");
    target.mSignBack = Utils.castView(view, R.id.sign_back, "field 'mSignBack'", LinearLayout.class);
    mSignBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The score view gets no listener here. SignActivity attaches one itself after a score loads.
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", SignView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignIcon = null;
    target.mSignBack = null;
    target.mScore = null;

    mSignBackView.setOnClickListener(null);
    mSignBackView = null;
  }
}
