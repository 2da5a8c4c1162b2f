/*
 * Finds TestSettingActivity's RecyclerWrapView with id rec, in the window's decor view or a given
 * root, and stores it in the rec field; unbind sets it back to null.
 */
package com.bradetro.bCheng.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class TestSettingActivity_ViewBinding implements Unbinder {
  private TestSettingActivity target;

  public TestSettingActivity_ViewBinding(TestSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestSettingActivity_ViewBinding(TestSettingActivity target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    TestSettingActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
