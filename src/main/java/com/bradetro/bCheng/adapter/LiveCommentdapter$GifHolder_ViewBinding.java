/*
 * Binds the comment, gift and icon views of a LiveCommentdapter.GifHolder from the row view at
 * construction and sets them to null on unbind, so the holder stops referring to the views.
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

public class LiveCommentdapter$GifHolder_ViewBinding implements Unbinder {
  private LiveCommentdapter.GifHolder target;

  @UiThread
  public LiveCommentdapter$GifHolder_ViewBinding(LiveCommentdapter.GifHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of the wrong type, so gif_com_item must provide
    // comment, gift and icon.
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCommentdapter.GifHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a second unbind call throws instead of nulling fields again.
    this.target = null;

    target.comment = null;
    target.gift = null;
    target.icon = null;
  }
}
