/*
 * Binds the TextView with id text into TestContentActivity's text field, searching the window's
 * decor view or a given root, and unbind sets that field back to null.
 */
package com.bradetro.bCheng.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class TestContentActivity_ViewBinding implements Unbinder {
  private TestContentActivity target;

  public TestContentActivity_ViewBinding(TestContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestContentActivity_ViewBinding(TestContentActivity target, View source) {
    this.target = target;

    // Throws if the root holds no view with this id or that view is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TestContentActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
