/*
 * Finds the recycler, back icon and title text under the given root and assigns them to
 * KuaiXunActitity's fields, failing on a missing or mistyped view. unbind clears the fields and
 * throws if it is called a second time.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class KuaiXunActitity_ViewBinding implements Unbinder {
  private KuaiXunActitity target;

  @UiThread
  public KuaiXunActitity_ViewBinding(KuaiXunActitity target) {
    // Defaults the root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KuaiXunActitity_ViewBinding(KuaiXunActitity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KuaiXunActitity target = this.target;
    // Guards against a second unbind, which would otherwise clear nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.titleLeft = null;
    target.titleName = null;
  }
}
