/*
 * Finds the four views a LiveAdapter.LivePreHolder uses, two TextViews and two ImageViews, inside
 * the row view and assigns them to its fields. unbind nulls those fields so the holder stops
 * referring to the views.
 */
package com.bradetro.bCheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class LiveAdapter$LivePreHolder_ViewBinding implements Unbinder {
  private LiveAdapter.LivePreHolder target;

  @UiThread
  public LiveAdapter$LivePreHolder_ViewBinding(LiveAdapter.LivePreHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or has the wrong widget type, so
    // live_pre_item must declare all four ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAdapter.LivePreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call hit the null check and
    // throw instead of running twice.
    this.target = null;

    target.title = null;
    target.icon = null;
    target.type = null;
    target.des = null;
  }
}
