/*
 * Binds the four text views of a TvPlayAdapter row holder from its item view, and clears them
 * again on unbind. The constructor runs on the UI thread with the row's root view. Unbind may run
 * only once; after it, the holder's view fields are null.
 */
package com.bradetro.bCheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class TvPlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TvPlayAdapter.ViewHolder target;

  @UiThread
  public TvPlayAdapter$ViewHolder_ViewBinding(TvPlayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or has one of another type, so a
    // layout missing count, title, time or status fails when the holder is created.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvPlayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above, so the
    // holder is not touched twice.
    this.target = null;

    target.count = null;
    target.title = null;
    target.time = null;
    target.status = null;
  }
}
