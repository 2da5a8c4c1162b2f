/*
 * Binds the fragment's RecyclerWrapView from the layout's rec id and clears it again on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.bradetro.bCheng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class NewsBroadcastFragment_ViewBinding implements Unbinder {
  private NewsBroadcastFragment target;

  public NewsBroadcastFragment_ViewBinding(NewsBroadcastFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rec view, or if that view is not a RecyclerWrapView.
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    NewsBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
