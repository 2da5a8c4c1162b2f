/*
 * Pulls VerifyDetailActivity's title bar, number label, name and id inputs with their rows, two
 * card images and reset controls out of a layout root into the activity's fields. The two card
 * images and the reset text each get a debounced listener that forwards to the activity's
 * onViewClicked. Those three views are kept in fields, so unbind can detach their listeners after
 * it nulls every activity field.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class VerifyDetailActivity_ViewBinding implements Unbinder {
  private VerifyDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View viewCardFor;

  private View viewCardBg;

  private View viewReset;

  @UiThread
  public VerifyDetailActivity_ViewBinding(VerifyDetailActivity target) {
    // Searches the decor view, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyDetailActivity_ViewBinding(final VerifyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws when the id is absent or the view has a different class, and names
    // the field in the message.
    target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mVerNameText = Utils.findRequiredViewAsType(source, R.id.ver_name_text, "field 'mVerNameText'", EditText.class);
    target.mVerName = Utils.findRequiredViewAsType(source, R.id.ver_name, "field 'mVerName'", LinearLayout.class);
    target.mVerIdText = Utils.findRequiredViewAsType(source, R.id.ver_id_text, "field 'mVerIdText'", EditText.class);
    target.mVerId = Utils.findRequiredViewAsType(source, R.id.ver_id, "field 'mVerId'", LinearLayout.class);
    // The raw view is found first and then cast, because the listener and the kept field need the
    // view too.
    view = Utils.findRequiredView(source, R.id.card_for, "field 'mCardFor' and method 'onViewClicked'");
    target.mCardFor = Utils.castView(view, R.id.card_for, "field 'mCardFor'", ImageView.class);
    viewCardFor = view;
    // All three listeners call the same onViewClicked with the tapped view, so the activity
    // chooses the action by id. Repeated taps caught by the debouncer are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_bg, "field 'mCardBg' and method 'onViewClicked'");
    target.mCardBg = Utils.castView(view, R.id.card_bg, "field 'mCardBg'", ImageView.class);
    viewCardBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mResetInfo = Utils.findRequiredViewAsType(source, R.id.reset_info, "field 'mResetInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'mReset' and method 'onViewClicked'");
    target.mReset = Utils.castView(view, R.id.reset, "field 'mReset'", TextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyDetailActivity target = this.target;
    // A second unbind throws rather than acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeft = null;
    target.mTitleName = null;
    target.mTitle = null;
    target.mNumber = null;
    target.mVerNameText = null;
    target.mVerName = null;
    target.mVerIdText = null;
    target.mVerId = null;
    target.mCardFor = null;
    target.mCardBg = null;
    target.mResetInfo = null;
    target.mReset = null;

    // Listeners are removed after the fields are cleared, through the kept views, since the
    // activity's fields no longer reach those views.
    viewCardFor.setOnClickListener(null);
    viewCardFor = null;
    viewCardBg.setOnClickListener(null);
    viewCardBg = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
