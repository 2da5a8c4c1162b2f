/*
 * Connects AddCoulmnActivity's view fields to the views in its layout and sends their clicks to
 * the activity's onClick. The constructor finds each view by id, casts it to the field's type and
 * assigns it. For the eleven clickable views it also attaches a debouncing listener and keeps the
 * view in its own field. unbind reverses this in a fixed order: it clears the target, nulls every
 * activity field, then removes the saved listeners, and it may be called only once.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ImagePicView;

/**
 * Implements Unbinder, so its owner can later release the views through unbind.
 */
public class AddCoulmnActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private AddCoulmnActivity target;

  /**
   * Kept only so that unbind can detach the click listener from each clickable view.
   */
  private View titleLeftView;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tv5View;
  private View tv6View;
  private View tv7View;
  private View tv8View;
  private View tv9View;
  private View sendView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched in the whole content
   * of the activity.
   */
  public AddCoulmnActivity_ViewBinding(AddCoulmnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing, so a layout lacking any listed view fails here
   * rather than leaving a null field.
   */
  public AddCoulmnActivity_ViewBinding(final AddCoulmnActivity target, View source) {
    this.target = target;

    View view;
    // Views that also take clicks are fetched with findRequiredView and then cast, because the
    // untyped View is needed for the listener and for the saved field.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", ImageView.class);
    titleLeftView = view;
    // The listener captures the target, which is why unbind must remove it. Debouncing filters
    // rapid repeat clicks before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are fetched and cast in one step, and no reference to them is
    // kept here.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onClick'");
    target.tv9 = Utils.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
    tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every checkbox, the two pickers and the text inputs are bound here without listeners; the
    // activity adds its own checkbox listeners later, in initCheckBox.
    target.out_layout = Utils.findRequiredViewAsType(source, R.id.out_layout, "field 'out_layout'", LinearLayout.class);
    target.share_yes = Utils.findRequiredViewAsType(source, R.id.share_yes, "field 'share_yes'", CheckBox.class);
    target.share_no = Utils.findRequiredViewAsType(source, R.id.share_no, "field 'share_no'", CheckBox.class);
    target.news_check = Utils.findRequiredViewAsType(source, R.id.news_check, "field 'news_check'", CheckBox.class);
    target.outlink_check = Utils.findRequiredViewAsType(source, R.id.outlink_check, "field 'outlink_check'", CheckBox.class);
    target.distype1 = Utils.findRequiredViewAsType(source, R.id.distype1, "field 'distype1'", CheckBox.class);
    target.distype2 = Utils.findRequiredViewAsType(source, R.id.distype2, "field 'distype2'", CheckBox.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", CheckBox.class);
    target.internal = Utils.findRequiredViewAsType(source, R.id.internal, "field 'internal'", CheckBox.class);
    target.distype3 = Utils.findRequiredViewAsType(source, R.id.distype3, "field 'distype3'", CheckBox.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
    target.picker1 = Utils.findRequiredViewAsType(source, R.id.picker1, "field 'picker1'", ImagePicView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name2, "field 'titleName'", EditText.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
    target.outlink = Utils.findRequiredViewAsType(source, R.id.outlink, "field 'outlink'", EditText.class);
    // The send button is wired like the labels, so its clicks also reach onClick and call send.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's views and listeners. After this call any use of the activity's bound
   * fields sees null.
   */
  @Override
  public void unbind() {
    AddCoulmnActivity target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a call made while this one is running also throws.
    this.target = null;

    // Every field assigned in the constructor is nulled, including those bound without listeners.
    target.title_left = null;
    target.title_name = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.out_layout = null;
    target.share_yes = null;
    target.share_no = null;
    target.news_check = null;
    target.outlink_check = null;
    target.distype1 = null;
    target.distype2 = null;
    target.out = null;
    target.internal = null;
    target.distype3 = null;
    target.picker = null;
    target.picker1 = null;
    target.titleName = null;
    target.desc = null;
    target.outlink = null;
    target.send = null;

    // Removing the listeners drops the last reference the views hold to the activity through their
    // captured target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tv9View.setOnClickListener(null);
    tv9View = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
