/*
 * Binds TvPlayActivity2's layout to its fields through ButterKnife. The constructor looks up each
 * required view under the source root and stores it in the activity. Clicks on title_left are
 * forwarded to the activity's onClick. unbind later clears those fields and the listener, and it
 * may run only once for each binding object.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.views.LiveVideo;

public class TvPlayActivity2_ViewBinding implements Unbinder {
  private TvPlayActivity2 target;

  /**
   * Kept here because unbind still has to detach the click listener after the activity's
   * title_left field has been nulled.
   */
  private View titleLeftClickView;

  @UiThread
  public TvPlayActivity2_ViewBinding(TvPlayActivity2 target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvPlayActivity2_ViewBinding(final TvPlayActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", ImageView.class);
    titleLeftClickView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so rapid
    // taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jc_video = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'jc_video'", LiveVideo.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvPlayActivity2 target = this.target;
    // target is nulled just below, so a second call to unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left = null;
    target.jc_video = null;
    target.rec = null;
    target.parent = null;
    target.title_bar = null;

    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;
  }
}
