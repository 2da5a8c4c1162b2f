/*
 * Wires a MineFragment's views and click handling to its inflated layout using ButterKnife
 * helpers. The constructor looks up each required view by resource id, stores typed references in
 * the fragment's fields, and attaches a debouncing click listener that forwards to the fragment's
 * single onViewClicked handler. Views that only need a click listener are kept in this class's own
 * fields so unbind can detach them later. unbind must run once, after the constructor; it clears
 * the fragment's view fields and every listener, and a second call throws.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private MineFragment target;

  /**
   * Each of these view fields holds a click listener and is kept only so unbind can remove it; all
   * are non-null from the end of the constructor until unbind.
   */
  private View mIconView;

  private View mSignView;

  private View mApplyView;

  private View mAddnewsView;

  private View mAddcolumnView;

  private View mInviteView;

  private View mOpenView;

  private View mSettingView;

  private View mFeedbackView;

  private View mBrokeView;

  private View historyView;

  private View collectView;

  private View downloadView;

  /**
   * Every findRequiredView call throws if the id is missing from source, so a layout lacking any
   * of these ids fails here rather than on a later click. The description string only feeds that
   * error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // mine_icon is both a stored field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.mine_icon, "field 'mIcon' and method 'onViewClicked'");
    target.mIcon = Utils.castView(view, R.id.mine_icon, "field 'mIcon'", ImageView.class);
    mIconView = view;
    // The ButterKnife debouncing listener drops further clicks until the main thread re-enables
    // it, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All bound views share onViewClicked, so the fragment must tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields get no listener and no slot in this class. findRequiredViewAsType
    // also checks the view's class and throws on a mismatch.
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_sign, "field 'mSign' and method 'onViewClicked'");
    target.mSign = Utils.castView(view, R.id.mine_sign, "field 'mSign'", LinearLayout.class);
    mSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.convenience = Utils.findRequiredViewAsType(source, R.id.convenience, "field 'convenience'", LinearLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.mine_rec, "field 'mRec'", RecyclerView.class);
    target.ivImgHistory = Utils.findRequiredViewAsType(source, R.id.img_history, "field 'ivImgHistory'", ImageView.class);
    target.ivImgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'ivImgCollection'", ImageView.class);
    target.ivImgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'ivImgDownload'", ImageView.class);
    target.ivImgService1 = Utils.findRequiredViewAsType(source, R.id.img_service_01, "field 'ivImgService1'", ImageView.class);
    target.ivImgService2 = Utils.findRequiredViewAsType(source, R.id.service_common_icon_02, "field 'ivImgService2'", ImageView.class);
    target.ivImgService3 = Utils.findRequiredViewAsType(source, R.id.service_common_icon_03, "field 'ivImgService3'", ImageView.class);
    target.ivImgService4 = Utils.findRequiredViewAsType(source, R.id.service_common_icon_04, "field 'ivImgService4'", ImageView.class);
    target.ivImgService5 = Utils.findRequiredViewAsType(source, R.id.img_invitation, "field 'ivImgService5'", ImageView.class);
    target.ivImgService6 = Utils.findRequiredViewAsType(source, R.id.img_apply, "field 'ivImgService6'", ImageView.class);
    target.ivImgService7 = Utils.findRequiredViewAsType(source, R.id.img_add_column, "field 'ivImgService7'", ImageView.class);
    target.ivImgService8 = Utils.findRequiredViewAsType(source, R.id.img_release_news, "field 'ivImgService8'", ImageView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgTop'", ImageView.class);
    target.lifeTitle = Utils.findRequiredViewAsType(source, R.id.life_title, "field 'lifeTitle'", TextImageView.class);
    target.func_title = Utils.findRequiredViewAsType(source, R.id.func_title, "field 'func_title'", TextImageView.class);
    // From here on, views are bound only for clicks: nothing is stored in the fragment, only in
    // this class so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.mine_apply, "method 'onViewClicked'");
    mApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_addnews, "method 'onViewClicked'");
    mAddnewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_addcolumn, "method 'onViewClicked'");
    mAddcolumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite, "method 'onViewClicked'");
    mInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_open, "method 'onViewClicked'");
    mOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    mSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onViewClicked'");
    mFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_broke, "method 'onViewClicked'");
    mBrokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so this binding cannot be reused even if a later step fails.
    this.target = null;

    // Nulling the fragment's view references lets the old view tree be collected while the
    // fragment object itself stays alive.
    target.mIcon = null;
    target.mDes = null;
    target.mName = null;
    target.mSign = null;
    target.convenience = null;
    target.mRec = null;
    target.ivImgHistory = null;
    target.ivImgCollection = null;
    target.ivImgDownload = null;
    target.ivImgService1 = null;
    target.ivImgService2 = null;
    target.ivImgService3 = null;
    target.ivImgService4 = null;
    target.ivImgService5 = null;
    target.ivImgService6 = null;
    target.ivImgService7 = null;
    target.ivImgService8 = null;
    target.imgTop = null;
    target.lifeTitle = null;
    target.func_title = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // keeping the fragment reachable after unbind.
    mIconView.setOnClickListener(null);
    mIconView = null;
    mSignView.setOnClickListener(null);
    mSignView = null;
    mApplyView.setOnClickListener(null);
    mApplyView = null;
    mAddnewsView.setOnClickListener(null);
    mAddnewsView = null;
    mAddcolumnView.setOnClickListener(null);
    mAddcolumnView = null;
    mInviteView.setOnClickListener(null);
    mInviteView = null;
    mOpenView.setOnClickListener(null);
    mOpenView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mFeedbackView.setOnClickListener(null);
    mFeedbackView = null;
    mBrokeView.setOnClickListener(null);
    mBrokeView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
