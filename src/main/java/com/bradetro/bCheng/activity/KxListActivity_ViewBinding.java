/*
 * Finds the refreshable list, back icon and title text under the given root and assigns them to
 * KxListActivity's fields, failing on a missing or mistyped view. unbind clears the fields and
 * throws if it is called a second time.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class KxListActivity_ViewBinding implements Unbinder {
  private KxListActivity target;

  @UiThread
  public KxListActivity_ViewBinding(KxListActivity target) {
    // Defaults the root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KxListActivity_ViewBinding(KxListActivity target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    target.title_left = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'title_left'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KxListActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
    target.title_left = null;
    target.title_name = null;
  }
}
