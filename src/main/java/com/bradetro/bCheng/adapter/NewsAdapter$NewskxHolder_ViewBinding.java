/*
 * Looks up NewskxHolder's auto text pager, the rl_kx RelativeLayout and the img_title_01 image in
 * the item view; each must exist with that type or the constructor throws. unbind releases all
 * three.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.AutoTextViewPager;

/**
 * Fills NewskxHolder's view fields from its item view and clears them on unbind.
 */
public class NewsAdapter$NewskxHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewskxHolder target;

  public NewsAdapter$NewskxHolder_ViewBinding(NewsAdapter.NewskxHolder target, View source) {
    this.target = target;

    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", AutoTextViewPager.class);
    target.rlKx = Utils.findRequiredViewAsType(source, R.id.rl_kx, "field 'rlKx'", RelativeLayout.class);
    target.img_title_01 = Utils.findRequiredViewAsType(source, R.id.img_title_01, "field 'img_title_01'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewskxHolder target = this.target;
    // After the first unbind target is null, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auto = null;
    target.rlKx = null;
    target.img_title_01 = null;
  }
}
