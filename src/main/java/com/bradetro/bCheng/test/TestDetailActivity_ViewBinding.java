/*
 * Wires TestDetailActivity's views from its layout: it fills the subtitle, focus, info and webView
 * fields and sends clicks on focus, info and detail to onViewClicked. The three clicked views are
 * kept in fields so unbind can remove their listeners after clearing the target's fields.
 */
package com.bradetro.bCheng.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.tencent.smtt.sdk.WebView;

public class TestDetailActivity_ViewBinding implements Unbinder {
  private TestDetailActivity target;

  private View focusView;

  private View infoView;

  private View detailView;

  public TestDetailActivity_ViewBinding(TestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each find call throws if its id is missing or the view has the wrong type, so the layout must
   * hold all five ids.
   */
  public TestDetailActivity_ViewBinding(final TestDetailActivity target, View source) {
    this.target = target;

    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onViewClicked'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    focusView = view;
    // The debouncing listener drops quick repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onViewClicked'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", TextView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    // detail has no field, only a click handler, so its view is kept only in detailView.
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle = null;
    target.focus = null;
    target.info = null;
    target.webView = null;

    focusView.setOnClickListener(null);
    focusView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
