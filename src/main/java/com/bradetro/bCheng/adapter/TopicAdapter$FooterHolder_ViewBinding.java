/*
 * Connects a TopicAdapter.FooterHolder to its single text view, found by R.id.foot_text in source.
 * The lookup throws if that view is absent or is not a TextView, and unbind releases it and throws
 * if called again.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class TopicAdapter$FooterHolder_ViewBinding implements Unbinder {
  private TopicAdapter.FooterHolder target;

  public TopicAdapter$FooterHolder_ViewBinding(TopicAdapter.FooterHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.foot_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
