/*
 * Looks up the comment, icon, name and info views of a LiveCommentdapter.ViewHolder in the row
 * view and assigns them to its fields, and on unbind sets them back to null so the holder no
 * longer refers to those views.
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

public class LiveCommentdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveCommentdapter.ViewHolder target;

  @UiThread
  public LiveCommentdapter$ViewHolder_ViewBinding(LiveCommentdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so
    // normal_com_item must contain all four ids.
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCommentdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment = null;
    target.icon = null;
    target.name = null;
    target.info = null;
  }
}
