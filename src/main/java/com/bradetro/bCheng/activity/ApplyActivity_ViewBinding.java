/*
 * Connects ApplyActivity's fields to the views of its layout and sends clicks on four of those
 * views to its onClick method. The one-argument constructor uses the activity window's decor view
 * as the search root. The two-argument constructor finds each id, checks the view's type and
 * stores it in the activity field; for clickable views it also keeps the view in a private field
 * and attaches a debouncing listener. unbind reverses all of this once, clearing both the activity
 * fields and those listeners.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ImagePicView;

public class ApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ApplyActivity target;

  /**
   * Kept only so unbind can remove the click listener from the title_left view; the other three
   * View fields play the same role for get_verify, send and tv_select_type.
   */
  private View view2131297031;

  private View view2131296544;

  private View view2131296928;

  private View view2131297078;

  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Delegates with the decor view, so the layout must already be set on the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description text if the id isn't
    // found under source, so every listed id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick'");
    target.title_left = Utils.castView(view, R.id.title_left, "field 'title_left'", ImageView.class);
    view2131297031 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, then forwards the view to onClick, which must tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
    target.bottom_picker = Utils.findRequiredViewAsType(source, R.id.bottom_picker, "field 'bottom_picker'", ImagePicView.class);
    target.bg_picker = Utils.findRequiredViewAsType(source, R.id.bg_picker, "field 'bg_picker'", ImagePicView.class);
    target.author_desc = Utils.findRequiredViewAsType(source, R.id.author_desc, "field 'author_desc'", EditText.class);
    target.content_count = Utils.findRequiredViewAsType(source, R.id.content_count, "field 'content_count'", TextView.class);
    // Field and id names differ here and for title below: title_name2 fills title2 and top_layout
    // fills title, so renaming either side must keep this pairing.
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title_name2, "field 'title2'", TextView.class);
    target.herbin_number_desc = Utils.findRequiredViewAsType(source, R.id.herbin_number_desc, "field 'herbin_number_desc'", EditText.class);
    target.verfy_code = Utils.findRequiredViewAsType(source, R.id.verfy_code, "field 'verfy_code'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.herbin_desc_count = Utils.findRequiredViewAsType(source, R.id.herbin_desc_count, "field 'herbin_desc_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_verify, "field 'get_verify' and method 'onClick'");
    target.get_verify = Utils.castView(view, R.id.get_verify, "field 'get_verify'", TextView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'selectType' and method 'onClick'");
    target.selectType = Utils.castView(view, R.id.tv_select_type, "field 'selectType'", TextView.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'title'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ApplyActivity target = this.target;
    // Nulling target before touching the fields makes a second call fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_left = null;
    target.title_name = null;
    target.picker = null;
    target.bottom_picker = null;
    target.bg_picker = null;
    target.author_desc = null;
    target.content_count = null;
    target.title2 = null;
    target.herbin_number_desc = null;
    target.verfy_code = null;
    target.phone = null;
    target.herbin_desc_count = null;
    target.get_verify = null;
    target.send = null;
    target.selectType = null;
    target.title = null;

    // Removing the listeners drops the references to the activity that these views hold through
    // the anonymous listener classes.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
  }
}
