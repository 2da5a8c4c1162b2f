/*
 * Binds TvGrlidActivity's RecyclerView field rec from the source view, which defaults to the
 * window's decor view, and nulls it in unbind. A second unbind call throws IllegalStateException
 * because target is cleared on the first call.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class TvGrlidActivity_ViewBinding implements Unbinder {
  private TvGrlidActivity target;

  @UiThread
  public TvGrlidActivity_ViewBinding(TvGrlidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvGrlidActivity_ViewBinding(TvGrlidActivity target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvGrlidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
