/*
 * Fills the icon, title and des fields of a LiveAdapter.LiveVideoHolder from the row view when it
 * is built, and sets them back to null on unbind so the holder no longer holds the views.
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

public class LiveAdapter$LiveVideoHolder_ViewBinding implements Unbinder {
  private LiveAdapter.LiveVideoHolder target;

  @UiThread
  public LiveAdapter$LiveVideoHolder_ViewBinding(LiveAdapter.LiveVideoHolder target, View source) {
    this.target = target;

    // Any lookup throws if its id is missing or has the wrong type, so live_large_video_item must
    // contain icon, title and des.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAdapter.LiveVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null and a repeated unbind throws.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.des = null;
  }
}
