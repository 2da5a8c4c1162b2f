/*
 * Binds PlaybillLeftAdapter.ViewRightHolder's title, type and date views by id, and any missing or
 * mistyped view makes the constructor throw IllegalStateException. unbind releases all three
 * fields and rejects a second call, since the first call clears target.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class PlaybillLeftAdapter$ViewRightHolder_ViewBinding implements Unbinder {
  private PlaybillLeftAdapter.ViewRightHolder target;

  public PlaybillLeftAdapter$ViewRightHolder_ViewBinding(PlaybillLeftAdapter.ViewRightHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaybillLeftAdapter.ViewRightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.type = null;
    target.date = null;
  }
}
