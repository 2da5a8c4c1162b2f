/*
 * Attaches a TopicHolder's img field to the view with id img in an item view, throwing if that
 * view is missing or not an ImageView. unbind nulls the field once; a second call throws because
 * target is already cleared.
 */
package com.bradetro.bCheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class ChildAdapter$TopicHolder_ViewBinding implements Unbinder {
  private ChildAdapter.TopicHolder target;

  @UiThread
  public ChildAdapter$TopicHolder_ViewBinding(ChildAdapter.TopicHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildAdapter.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
