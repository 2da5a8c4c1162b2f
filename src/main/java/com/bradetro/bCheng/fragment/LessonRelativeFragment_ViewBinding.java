/*
 * Binds LessonRelativeFragment to its layout by finding the required RecyclerWrapView with id rec
 * and storing it in mRec. Unbind clears the field and can run only once.
 */
package com.bradetro.bCheng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class LessonRelativeFragment_ViewBinding implements Unbinder {
  private LessonRelativeFragment target;

  public LessonRelativeFragment_ViewBinding(LessonRelativeFragment target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    LessonRelativeFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
  }
}
