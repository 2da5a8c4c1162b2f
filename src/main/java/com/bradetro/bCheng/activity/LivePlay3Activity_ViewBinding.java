/*
 * Binds the views of the LivePlay3Activity layout into the activity's fields and routes clicks on
 * twelve of them to its onViewClicked method, using ButterKnife's Unbinder contract. The
 * constructor looks up every view by ID, casts it to the field's type, stores it on the target,
 * and keeps each clickable view in a private field of this class. The unbind method reverses all
 * of this and may be called only once. Seventeen target fields are filled, and the back button
 * gets a listener but no field.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class LivePlay3Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how unbind detects
   * that it has already run.
   */
  private LivePlay3Activity target;

  /**
   * These references exist only so unbind can detach the listeners later; they point at the same
   * views stored on the target, or in the case of back at a view with no target field.
   */
  private View videoClick;
  private View playClick;
  private View proClick;
  private View recClick;
  private View inputClick;
  private View sureClick;
  private View giftClick;
  private View errorHandleClick;
  private View liveCommentClick;
  private View liveDesClick;
  private View menuFullClick;
  private View backClick;

  public LivePlay3Activity_ViewBinding(LivePlay3Activity target) {
    // Binding without an explicit root searches the activity's decor view, so the activity's
    // content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LivePlay3Activity_ViewBinding(final LivePlay3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the ID is absent
    // from the layout, and castView fails if the view is not a VideoView; a layout change
    // therefore breaks binding at once rather than later.
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", VideoView.class);
    videoClick = view;
    // The debouncing listener ignores rapid repeated clicks, and every bound view shares the
    // single onViewClicked handler, which must tell the views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro, "field 'pro' and method 'onViewClicked'");
    target.pro = Utils.castView(view, R.id.pro, "field 'pro'", ProgressBar.class);
    proClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rec, "field 'rec' and method 'onViewClicked'");
    target.rec = Utils.castView(view, R.id.rec, "field 'rec'", RecyclerView.class);
    recClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and get no entry in the click
    // fields.
    target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onViewClicked'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", EditText.class);
    inputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gift, "field 'gift' and method 'onViewClicked'");
    target.gift = Utils.castView(view, R.id.gift, "field 'gift'", ImageView.class);
    giftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_handle, "field 'errorHandle' and method 'onViewClicked'");
    // errorHandle is stored as a plain View with no cast, so any view type in the layout is
    // accepted for it.
    target.errorHandle = view;
    errorHandleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_comment, "field 'liveComment' and method 'onViewClicked'");
    target.liveComment = Utils.castView(view, R.id.live_comment, "field 'liveComment'", TextView.class);
    liveCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_des, "field 'liveDes' and method 'onViewClicked'");
    target.liveDes = Utils.castView(view, R.id.live_des, "field 'liveDes'", TextView.class);
    liveDesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", LinearLayout.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.des, "field 'mWeb'", WebView.class);
    target.watchInfo = Utils.findRequiredViewAsType(source, R.id.watch_info, "field 'watchInfo'", TextView.class);
    // menuParent is likewise uncast and has no listener.
    target.menuParent = Utils.findRequiredView(source, R.id.menu_parent, "field 'menuParent'");
    view = Utils.findRequiredView(source, R.id.menu_full, "field 'menuFull' and method 'onViewClicked'");
    target.menuFull = Utils.castView(view, R.id.menu_full, "field 'menuFull'", ImageView.class);
    menuFullClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is required and clickable, but the activity keeps no field for it, so only the
    // listener is bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivePlay3Activity target = this.target;
    // A second call to unbind throws here instead of trying to clear views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a failure partway through
    // still leaves this binding marked as unbound.
    this.target = null;

    target.video = null;
    target.play = null;
    target.pro = null;
    target.rec = null;
    target.mineScroll = null;
    target.input = null;
    target.sure = null;
    target.handle = null;
    target.gift = null;
    target.errorHandle = null;
    target.liveComment = null;
    target.liveDes = null;
    target.menu = null;
    target.mWeb = null;
    target.watchInfo = null;
    target.menuParent = null;
    target.menuFull = null;

    // Each listener holds the activity through the captured target, so clearing them keeps the
    // views from holding on to the activity after unbind.
    videoClick.setOnClickListener(null);
    videoClick = null;
    playClick.setOnClickListener(null);
    playClick = null;
    proClick.setOnClickListener(null);
    proClick = null;
    recClick.setOnClickListener(null);
    recClick = null;
    inputClick.setOnClickListener(null);
    inputClick = null;
    sureClick.setOnClickListener(null);
    sureClick = null;
    giftClick.setOnClickListener(null);
    giftClick = null;
    errorHandleClick.setOnClickListener(null);
    errorHandleClick = null;
    liveCommentClick.setOnClickListener(null);
    liveCommentClick = null;
    liveDesClick.setOnClickListener(null);
    liveDesClick = null;
    menuFullClick.setOnClickListener(null);
    menuFullClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
