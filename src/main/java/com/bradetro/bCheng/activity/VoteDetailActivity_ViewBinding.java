/*
 * Connects VoteDetailActivity's view fields to the views in its layout and releases them again.
 * The constructors resolve each id under the source view, or under the decor view for the
 * one-argument form, and store the cast view on the target. The vote view also gets a debounced
 * click listener that calls onViewClicked. unbind nulls the fields, removes that listener and
 * clears the target, and a second call throws IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.tencent.smtt.sdk.WebView;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  private VoteDetailActivity target;

  /**
   * Kept so that unbind can detach the vote click listener.
   */
  private View voteView;

  @UiThread
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    // Found once as a plain View so it serves both as the vote field and as the click source.
    View view = Utils.findRequiredView(source, R.id.vote, "field 'vote' and method 'onViewClicked'");
    target.vote = Utils.castView(view, R.id.vote, "field 'vote'", TextView.class);
    voteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailActivity target = this.target;
    // A null target means unbind already ran, so repeating it fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mWeb = null;
    target.line = null;
    target.titleLeft = null;
    target.titleName = null;
    target.title = null;
    target.vote = null;

    // Removes the listener so a late click cannot reach the released activity.
    voteView.setOnClickListener(null);
    voteView = null;
  }
}
