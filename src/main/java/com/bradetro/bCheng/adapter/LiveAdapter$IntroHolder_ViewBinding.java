/*
 * Binds the title and icon views of a LiveAdapter.IntroHolder from its row view, and on unbind
 * sets them back to null so the holder no longer refers to the views.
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

public class LiveAdapter$IntroHolder_ViewBinding implements Unbinder {
  private LiveAdapter.IntroHolder target;

  @UiThread
  public LiveAdapter$IntroHolder_ViewBinding(LiveAdapter.IntroHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no R.id.title or the view is not a TextView; the
    // quoted field name is used only in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAdapter.IntroHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
  }
}
