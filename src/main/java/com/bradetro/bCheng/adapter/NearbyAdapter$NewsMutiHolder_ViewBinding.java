/*
 * Binds the title, image grid and summary of a multi-image news row into a NewsMutiHolder, and
 * nulls them on unbind. That holder's bind shows the grid with two, three or one column depending
 * on the display type.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ColumnView;

public class NearbyAdapter$NewsMutiHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.NewsMutiHolder target;

  public NearbyAdapter$NewsMutiHolder_ViewBinding(NearbyAdapter.NewsMutiHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.col = Utils.findRequiredViewAsType(source, R.id.col, "field 'col'", ColumnView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.NewsMutiHolder target = this.target;
    // Throws on a second unbind, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.col = null;
    target.mDes = null;
  }
}
