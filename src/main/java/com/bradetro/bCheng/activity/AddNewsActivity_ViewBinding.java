/*
 * Looks up the views of an AddNewsActivity layout by resource id, stores each in a field of the
 * activity, and attaches a click listener to twelve of them. Every one of those listeners forwards
 * to the activity's single onClick(View), so that method must tell the clicked views apart itself.
 * The clickable views are also kept in this object's own fields so that unbind can later detach
 * their listeners. The constructor does all the binding at once, and unbind reverses it and may
 * run only once.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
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
 * Holds the bound activity and the clickable views until unbind; the target field also serves as
 * the "still bound" flag, because unbind sets it to null.
 */
public class AddNewsActivity_ViewBinding implements Unbinder {
  private AddNewsActivity target;

  /**
   * Each of these view fields keeps one clickable view only so that unbind can remove its
   * listener; views bound without a click handler are not stored here.
   */
  private View view7f09006d;

  private View view7f090409;

  private View view7f090407;

  private View view7f09040d;

  private View view7f09040c;

  private View view7f090406;

  private View view7f090410;

  private View view7f09040f;

  private View view7f09040b;

  private View view7f09040e;

  private View view7f090071;

  private View view7f0903d9;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * the first required lookup throws.
   */
  public AddNewsActivity_ViewBinding(AddNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works against any root view that contains the layout. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException, quoting the description string, when an id
   * is absent, and castView throws when the view is not of the requested class. A layout change
   * that drops or retypes a view therefore fails here during construction rather than later as a
   * null field.
   */
  public AddNewsActivity_ViewBinding(final AddNewsActivity target, View source) {
    this.target = target;

    // Shared scratch variable: each clickable view is fetched once, cast into the activity field,
    // remembered in its own field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", ImageView.class);
    view7f09006d = view;
    // The library's debouncing listener filters a rapid repeat click before calling doClick; the
    // anonymous class captures target, which is why unbind must remove it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for display only with no click handler, so it gets no stored field here.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view7f09040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    view7f090406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    view7f090410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", TextView.class);
    view7f09040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onClick'");
    target.tv9 = Utils.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
    view7f09040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the text views, checkboxes, image pickers, edit texts and layouts are only looked
    // up and cast; this class does not observe their check changes or text edits.
    target.coulmn = Utils.findRequiredViewAsType(source, R.id.coulmn, "field 'coulmn'", TextView.class);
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.outlink = Utils.findRequiredViewAsType(source, R.id.outlink, "field 'outlink'", EditText.class);
    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", EditText.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", EditText.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
    // The only LinearLayout that receives clicks, following the same find, cast, remember and
    // listen steps as the text views above.
    view = Utils.findRequiredView(source, R.id.coulmn_layout, "field 'coulmn_layout' and method 'onClick'");
    target.coulmn_layout = Utils.castView(view, R.id.coulmn_layout, "field 'coulmn_layout'", LinearLayout.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", ConstraintLayout.class);
    // Bound last; its clicks reach the same onClick as the other eleven, so the activity must
    // distinguish it by the view passed in.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local and nulling it first makes a second unbind call fail the null
    // check and throw, instead of clearing fields twice.
    AddNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy.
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
    target.coulmn = null;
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
    target.title = null;
    target.content = null;
    target.outlink = null;
    target.origin = null;
    target.summary = null;
    target.content_layout = null;
    target.coulmn_layout = null;
    target.layout = null;
    target.parent = null;
    target.top_layout = null;
    target.send = null;

    // Removing each listener breaks the view-to-listener-to-activity chain that the anonymous
    // listeners created. Each stored view is dereferenced without a null check, so this relies on
    // the constructor having completed.
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
  }
}
