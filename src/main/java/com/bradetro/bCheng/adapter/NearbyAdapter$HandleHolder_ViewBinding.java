/*
 * Fills a HandleHolder's two row buttons from the row view and nulls them on unbind. NearbyAdapter
 * later tags both buttons with the row position and attaches its child click listener.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class NearbyAdapter$HandleHolder_ViewBinding implements Unbinder {
  private NearbyAdapter.HandleHolder target;

  public NearbyAdapter$HandleHolder_ViewBinding(NearbyAdapter.HandleHolder target, View source) {
    this.target = target;

    target.sendService = Utils.findRequiredViewAsType(source, R.id.send_service, "field 'sendService'", LinearLayout.class);
    target.askHelp = Utils.findRequiredViewAsType(source, R.id.ask_help, "field 'askHelp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearbyAdapter.HandleHolder target = this.target;
    // Throws on a repeated unbind because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendService = null;
    target.askHelp = null;
  }
}
