/*
 * Connects VoteActivity's view fields to the views in its layout and releases them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under source, casts the view to the field's type and stores it on the target. It also
 * gives the role view a debounced click listener that calls onViewClicked. unbind nulls every
 * bound field, removes that listener and drops the target, so it can succeed only once; a second
 * call throws IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.RadioView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class VoteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private VoteActivity target;

  /**
   * Kept so that unbind can remove the click listener it was given.
   */
  private View roleView;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is absent or the view has
    // a different type.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    // The role view is found once as a plain View so it can serve both as the role field and as
    // the click source.
    View view = Utils.findRequiredView(source, R.id.role, "field 'role' and method 'onViewClicked'");
    target.role = Utils.castView(view, R.id.role, "field 'role'", TextView.class);
    roleView = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.voteState = Utils.findRequiredViewAsType(source, R.id.vote_state, "field 'voteState'", TextView.class);
    target.voteSignNum = Utils.findRequiredViewAsType(source, R.id.vote_signNum, "field 'voteSignNum'", TextView.class);
    target.voteVoteNum = Utils.findRequiredViewAsType(source, R.id.vote_voteNum, "field 'voteVoteNum'", TextView.class);
    target.voteAccessNum = Utils.findRequiredViewAsType(source, R.id.vote_accessNum, "field 'voteAccessNum'", TextView.class);
    target.voteScroll = Utils.findRequiredViewAsType(source, R.id.vote_scroll, "field 'voteScroll'", ConsecutiveScrollerLayout.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioView.class);
    target.keywords = Utils.findRequiredViewAsType(source, R.id.keywords, "field 'keywords'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity target = this.target;
    // Guards against a second unbind. The target is cleared immediately afterwards so this check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.title = null;
    // VoteActivity's response callback checks rec for null, which lets it skip updates once this
    // line has run.
    target.rec = null;
    target.role = null;
    target.mWeb = null;
    target.banner = null;
    target.voteState = null;
    target.voteSignNum = null;
    target.voteVoteNum = null;
    target.voteAccessNum = null;
    target.voteScroll = null;
    target.titleRightIcon = null;
    target.radio = null;
    target.keywords = null;

    // Detaches the listener so the stored view no longer calls back into the released activity.
    roleView.setOnClickListener(null);
    roleView = null;
  }
}
