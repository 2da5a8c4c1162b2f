/*
 * Connects the views of a SendServiceActivity to its annotated fields and routes clicks on the
 * street, street-more and send views to onViewClicked. Each lookup is by id under the given root,
 * or under the window's decor view by default, and must find a view of the expected class. Clicks
 * go through DebouncingOnClickListener rather than straight to the activity. The three clickable
 * views are also kept in this object, so unbind can remove their listeners after nulling every
 * activity field.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ImagePicView;

public class SendServiceActivity_ViewBinding implements Unbinder {
  private SendServiceActivity target;

  /**
   * Kept so unbind can remove the click listener from the street view even after the activity's
   * field is nulled.
   */
  private View streetView;

  /**
   * Kept for the same reason as streetView, for the arrow next to the street field.
   */
  private View streetMoreView;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View sendView;

  @UiThread
  public SendServiceActivity_ViewBinding(SendServiceActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so this form works once
    // the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendServiceActivity_ViewBinding(final SendServiceActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", LinearLayout.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.contentCount = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'contentCount'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", HorizontalScrollView.class);
    View view;
    // The street view is found once and then used both for the field and for the click handler;
    // the cast fails if the layout's view is not a TextView.
    view = Utils.findRequiredView(source, R.id.street, "field 'street' and method 'onViewClicked'");
    target.street = Utils.castView(view, R.id.street, "field 'street'", TextView.class);
    streetView = view;
    // The debouncing wrapper forwards clicks to onViewClicked, whose switch on the view id tells
    // the street, street-more and send views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The street-more icon shares onViewClicked with the street text, so tapping either one opens
    // the same address picker.
    view = Utils.findRequiredView(source, R.id.street_more, "field 'streetMore' and method 'onViewClicked'");
    target.streetMore = Utils.castView(view, R.id.street_more, "field 'streetMore'", ImageView.class);
    streetMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    // The send button is wired the same way, and onViewClicked then checks login before
    // submitting.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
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
    SendServiceActivity target = this.target;
    // A second unbind throws because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIcon = null;
    target.title = null;
    target.tips = null;
    target.inputTitle = null;
    target.inputContent = null;
    target.contentCount = null;
    target.picker = null;
    target.bottom = null;
    target.street = null;
    target.streetMore = null;
    target.address = null;
    target.people = null;
    target.number = null;
    target.send = null;

    // Listeners are cleared from the retained views so that no later click reaches the activity
    // through this object once its fields are gone.
    streetView.setOnClickListener(null);
    streetView = null;
    streetMoreView.setOnClickListener(null);
    streetMoreView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
