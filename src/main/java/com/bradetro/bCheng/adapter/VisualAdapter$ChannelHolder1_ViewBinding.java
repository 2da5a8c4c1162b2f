/*
 * Finds the name, name_title, more and rec views inside a ChannelHolder1 item view and stores them
 * on the holder. Unbind first drops its reference to the holder and then nulls the four fields, so
 * a second call throws IllegalStateException instead of touching the holder again.
 */
package com.bradetro.bCheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

public class VisualAdapter$ChannelHolder1_ViewBinding implements Unbinder {
  private VisualAdapter.ChannelHolder1 target;

  @UiThread
  public VisualAdapter$ChannelHolder1_ViewBinding(VisualAdapter.ChannelHolder1 target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.name_title = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'name_title'", ImageView.class);
    // more must be declared in the layout as the project's TextImageView, or this lookup throws
    // when the holder is created.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualAdapter.ChannelHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, the guard above rejects any later unbind on this instance.
    this.target = null;

    target.name = null;
    target.name_title = null;
    target.more = null;
    target.rec = null;
  }
}
