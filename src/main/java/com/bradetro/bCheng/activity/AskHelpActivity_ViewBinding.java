/*
 * Connects AskHelpActivity's fields to the views of its layout and sends clicks on street,
 * street_more and send to onViewClicked. Construction finds each id under the source view, checks
 * its type and assigns the field. The three clickable views are also kept privately so unbind can
 * remove their listeners. unbind can run only once, clearing the target, every bound field and
 * those listeners.
 */
package com.bradetro.bCheng.activity;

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

public class AskHelpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which makes a second call throw.
   */
  private AskHelpActivity target;

  /**
   * Held only so unbind can clear the listener on the street view; the next two fields do the same
   * for street_more and send.
   */
  private View view2131296992;

  private View view2131296993;

  private View view2131296928;

  public AskHelpActivity_ViewBinding(AskHelpActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AskHelpActivity_ViewBinding(final AskHelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type, so the layout must contain all of these ids.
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
    // street and street_more both feed the same onViewClicked case, which opens the city picker
    // for either of them.
    view = Utils.findRequiredView(source, R.id.street, "field 'street' and method 'onViewClicked'");
    target.street = Utils.castView(view, R.id.street, "field 'street'", TextView.class);
    view2131296992 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.street_more, "field 'streetMore' and method 'onViewClicked'");
    target.streetMore = Utils.castView(view, R.id.street_more, "field 'streetMore'", ImageView.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    // A send click reaches onViewClicked, which posts only after its login check.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskHelpActivity target = this.target;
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

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
