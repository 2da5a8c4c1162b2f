/*
 * Binds a LessonInfoFragment to its inflated layout by looking up the required web view with id
 * web and storing it in mWeb. Unbind nulls that field and throws if it is called a second time.
 */
package com.bradetro.bCheng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.tencent.smtt.sdk.WebView;

public class LessonInfoFragment_ViewBinding implements Unbinder {
  private LessonInfoFragment target;

  public LessonInfoFragment_ViewBinding(LessonInfoFragment target, View source) {
    this.target = target;

    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    LessonInfoFragment target = this.target;
    // The target is nulled on the first unbind, so any repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
  }
}
