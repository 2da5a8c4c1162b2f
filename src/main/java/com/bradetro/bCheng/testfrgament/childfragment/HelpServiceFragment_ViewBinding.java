/*
 * Resolves the required RecyclerWrapView with id rec from the source view into
 * HelpServiceFragment.rec, and sets that field to null when unbound.
 */
package com.bradetro.bCheng.testfrgament.childfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class HelpServiceFragment_ViewBinding implements Unbinder {
  private HelpServiceFragment target;

  public HelpServiceFragment_ViewBinding(HelpServiceFragment target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    HelpServiceFragment target = this.target;
    // A repeated unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
