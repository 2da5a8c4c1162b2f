/*
 * Connects TvAndRadioFragment's send button and list to the inflated layout, and routes send
 * clicks to onViewClicked(), which takes no view argument. unbind clears both fields and the click
 * listener, and throws if it is called a second time.
 */
package com.bradetro.bCheng.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class TvAndRadioFragment_ViewBinding implements Unbinder {
  private TvAndRadioFragment target;

  /**
   * The send view is kept so unbind can detach its click listener after target.send is cleared.
   */
  private View view2131296928;

  public TvAndRadioFragment_ViewBinding(final TvAndRadioFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", ImageView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
  }

  @Override
  public void unbind() {
    TvAndRadioFragment target = this.target;
    // A cleared target means the bindings were already released, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.rec = null;

    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
