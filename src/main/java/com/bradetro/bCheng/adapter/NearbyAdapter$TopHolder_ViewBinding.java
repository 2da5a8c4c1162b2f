/*
 * Binds the top row's four tappable groups and four icons into a TopHolder, and clears them on
 * unbind. On each bind, NearbyAdapter restyles the icons and, when a listener is set, tags the
 * groups with the row position and attaches its child click listener.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class NearbyAdapter$TopHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.TopHolder target;

  public NearbyAdapter$TopHolder_ViewBinding(NearbyAdapter.TopHolder target, View source) {
    this.target = target;

    // Each lookup throws if the nearby_top layout lacks the id or holds another view type under
    // it, so all eight ids must exist in that layout.
    target.mineSetting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mineSetting'", LinearLayout.class);
    target.mineBroke = Utils.findRequiredViewAsType(source, R.id.mine_broke, "field 'mineBroke'", LinearLayout.class);
    target.mineFeedback = Utils.findRequiredViewAsType(source, R.id.mine_feedback, "field 'mineFeedback'", LinearLayout.class);
    target.mineOpen = Utils.findRequiredViewAsType(source, R.id.mine_open, "field 'mineOpen'", LinearLayout.class);
    target.ivImgNeighbor = Utils.findRequiredViewAsType(source, R.id.img_neighbor, "field 'ivImgNeighbor'", ImageView.class);
    target.ivImgAround = Utils.findRequiredViewAsType(source, R.id.img_around, "field 'ivImgAround'", ImageView.class);
    target.ivImgNotice = Utils.findRequiredViewAsType(source, R.id.img_notice, "field 'ivImgNotice'", ImageView.class);
    target.ivImgCommunity = Utils.findRequiredViewAsType(source, R.id.img_community, "field 'ivImgCommunity'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.TopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind hits the null check and throws
    // instead of clearing the fields twice.
    this.target = null;

    target.mineSetting = null;
    target.mineBroke = null;
    target.mineFeedback = null;
    target.mineOpen = null;
    target.ivImgNeighbor = null;
    target.ivImgAround = null;
    target.ivImgNotice = null;
    target.ivImgCommunity = null;
  }
}
