/*
 * Looks up the icon, title and description views of an ActivitiesHolder's row and stores them in
 * the holder's fields, then sets those fields back to null on unbind.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class NearbyAdapter$ActivitiesHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.ActivitiesHolder target;

  public NearbyAdapter$ActivitiesHolder_ViewBinding(NearbyAdapter.ActivitiesHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.ActivitiesHolder target = this.target;
    // After the first unbind, target is already null, so a second call throws and each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.des = null;
  }
}
