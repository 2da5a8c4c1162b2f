/*
 * Fills the four annotated view fields of TestAdapter.FollowHolder from the row's root view by id,
 * throwing with the given description if one is missing. unbind nulls them again.
 */
package com.bradetro.bCheng.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ColumnView;

public class TestAdapter$FollowHolder_ViewBinding implements Unbinder {
  private TestAdapter.FollowHolder target;

  @UiThread
  public TestAdapter$FollowHolder_ViewBinding(TestAdapter.FollowHolder target, View source) {
    this.target = target;

    target.mDes = Utils.findRequiredViewAsType(source, R.id.info, "field 'mDes'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.columnView = Utils.findRequiredViewAsType(source, R.id.col, "field 'columnView'", ColumnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAdapter.FollowHolder target = this.target;
    // Clearing target first makes a repeated unbind fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDes = null;
    target.title = null;
    target.des = null;
    target.columnView = null;
  }
}
