/*
 * Fills the title and img fields of a NewsImportantAdapter.ViewHolder from its row view and clears
 * them again in unbind, which throws if run a second time.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class NewsImportantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsImportantAdapter.ViewHolder target;

  public NewsImportantAdapter$ViewHolder_ViewBinding(NewsImportantAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both views are required. If either id is absent from source, the lookup throws instead of
    // leaving the field null.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsImportantAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
  }
}
