/*
 * Connects a ShortVideoAdapter.ViewHolder to the views of one row. The constructor looks each view
 * up by id and stores it in the holder, and unbind releases the views once.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class ShortVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShortVideoAdapter.ViewHolder target;

  public ShortVideoAdapter$ViewHolder_ViewBinding(ShortVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the given field description, if source lacks the id or holds
    // another view type there. The row layout must therefore contain all three ids.
    target.pre = Utils.findRequiredViewAsType(source, R.id.icon, "field 'pre'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvIsPlay = Utils.findRequiredViewAsType(source, R.id.iv_is_play, "field 'mIvIsPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShortVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pre = null;
    target.mTvContent = null;
    target.mIvIsPlay = null;
  }
}
