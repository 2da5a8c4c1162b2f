/*
 * Connects NewsHeadHolder to its header views: an AutoViewPager under the auto id, a ColumnView
 * under col, and a title label. The field names differ from the ids, so autoViewPager is read from
 * auto and columnView from col.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.AutoViewPager;
import com.bradetro.bCheng.views.ColumnView;

/**
 * Fills NewsHeadHolder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$NewsHeadHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsHeadHolder target;

  public NewsAdapter$NewsHeadHolder_ViewBinding(NewsAdapter.NewsHeadHolder target, View source) {
    this.target = target;

    target.autoViewPager = Utils.findRequiredViewAsType(source, R.id.auto, "field 'autoViewPager'", AutoViewPager.class);
    target.columnView = Utils.findRequiredViewAsType(source, R.id.col, "field 'columnView'", ColumnView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsHeadHolder target = this.target;
    // Throws once the bindings are cleared, so unbind may run at most once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoViewPager = null;
    target.columnView = null;
    target.title = null;
  }
}
