/*
 * Binds TvPlayActivity's layout to its fields through ButterKnife. The constructor resolves twenty
 * required views from the source root and casts the typed ones. It attaches debouncing click
 * listeners to six of them (back, menu_full, play, video_pause, playbill and fans), and each
 * listener forwards to the activity's single onViewClicked method. unbind nulls every bound field,
 * then removes each listener through the references kept in this class. It throws if called a
 * second time.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.LiveVideo;

public class TvPlayActivity_ViewBinding implements Unbinder {
  private TvPlayActivity target;

  /**
   * One reference per clickable view, so unbind can remove the listeners independently of the
   * activity fields it nulls.
   */
  private View backClickView;
  private View menuFullClickView;
  private View playClickView;
  private View videoPauseClickView;
  private View playbillClickView;
  private View fansClickView;

  @UiThread
  public TvPlayActivity_ViewBinding(TvPlayActivity target) {
    // The decor view is the root, so ids are looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvPlayActivity_ViewBinding(final TvPlayActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so a layout change to this element's type cannot fail
    // binding.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    // The field called title is bound to R.id.title_bar, so renaming either side has to keep this
    // mapping in step.
    target.title = Utils.findRequiredView(source, R.id.title_bar, "field 'title'");
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    target.jc_video = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'jc_video'", LiveVideo.class);
    // castView checks that the found view is an ImageView and throws with the description if it is
    // not, so a wrong type in the layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // All six listeners call the same onViewClicked, which has to tell the sources apart by the
    // view passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_full, "field 'menuFull' and method 'onViewClicked'");
    target.menuFull = Utils.castView(view, R.id.menu_full, "field 'menuFull'", ImageView.class);
    menuFullClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menuParent = Utils.findRequiredViewAsType(source, R.id.menu_parent, "field 'menuParent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_pause, "field 'videoPause' and method 'onViewClicked'");
    target.videoPause = Utils.castView(view, R.id.video_pause, "field 'videoPause'", ImageView.class);
    videoPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorHandle = Utils.findRequiredViewAsType(source, R.id.error_handle, "field 'errorHandle'", ImageView.class);
    // Field and id names differ here: pro maps to loading, videoTime1 to current, videoSeek to
    // progress and videoTime2 to total.
    target.pro = Utils.findRequiredViewAsType(source, R.id.loading, "field 'pro'", ProgressBar.class);
    target.videoTime1 = Utils.findRequiredViewAsType(source, R.id.current, "field 'videoTime1'", TextView.class);
    target.videoSeek = Utils.findRequiredViewAsType(source, R.id.progress, "field 'videoSeek'", SeekBar.class);
    target.videoTime2 = Utils.findRequiredViewAsType(source, R.id.total, "field 'videoTime2'", TextView.class);
    target.videoBottom = Utils.findRequiredViewAsType(source, R.id.video_bottom, "field 'videoBottom'", LinearLayout.class);
    target.videoHandle = Utils.findRequiredViewAsType(source, R.id.video_handle, "field 'videoHandle'", ConstraintLayout.class);
    target.mine_scroll = Utils.findRequiredView(source, R.id.mine_scroll, "field 'mine_scroll'");
    view = Utils.findRequiredView(source, R.id.playbill, "field 'playbill' and method 'onViewClicked'");
    // playbill and fans are stored uncast as View, unlike the other clickable views, which must be
    // ImageViews.
    target.playbill = view;
    playbillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "field 'fans' and method 'onViewClicked'");
    target.fans = view;
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bContainer = Utils.findRequiredViewAsType(source, R.id.bottom_contain, "field 'bContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvPlayActivity target = this.target;
    // A second unbind throws, because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.title = null;
    target.video = null;
    target.jc_video = null;
    target.back = null;
    target.menuFull = null;
    target.menuParent = null;
    target.play = null;
    target.videoPause = null;
    target.errorHandle = null;
    target.pro = null;
    target.videoTime1 = null;
    target.videoSeek = null;
    target.videoTime2 = null;
    target.videoBottom = null;
    target.videoHandle = null;
    target.mine_scroll = null;
    target.playbill = null;
    target.fans = null;
    target.bContainer = null;

    // Listeners are detached through this class's own references, because the activity's fields
    // were cleared above.
    backClickView.setOnClickListener(null);
    backClickView = null;
    menuFullClickView.setOnClickListener(null);
    menuFullClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    videoPauseClickView.setOnClickListener(null);
    videoPauseClickView = null;
    playbillClickView.setOnClickListener(null);
    playbillClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
  }
}
