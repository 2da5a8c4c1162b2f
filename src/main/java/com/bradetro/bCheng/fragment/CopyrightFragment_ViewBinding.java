package com.bradetro.bCheng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

/**
 * Binds the fragment's view fields. findRequired calls throw if an id is missing from the layout.
 */
public class CopyrightFragment_ViewBinding implements Unbinder {
  private CopyrightFragment target;

  public CopyrightFragment_ViewBinding(CopyrightFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    target.findPre = Utils.findRequiredView(source, R.id.find_bg, "field 'findPre'");
  }

  @Override
  public void unbind() {
    CopyrightFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the fragment's layout.
    target.mRec = null;
    target.findPre = null;
  }
}
