/*
 * Connects SearchMediaActivity to its layout. It finds each view by id under a source view, casts
 * it to its field's type and stores it in the activity, and sends clicks on the back and go views
 * to onViewClicked through a debouncing listener. The one-argument constructor uses the window's
 * decor view, so the content view must be set before it runs. unbind reverses every step, and
 * calling it twice throws IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.views.FlowLayout;
import com.bradetro.bCheng.views.TextImageView;

public class SearchMediaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SearchMediaActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view2131296343;

  /**
   * Holds the go view so unbind can detach its click listener.
   */
  private View view2131296550;

  public SearchMediaActivity_ViewBinding(SearchMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMediaActivity_ViewBinding(final SearchMediaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131296343 = view;
    // Quick repeat clicks are ignored by the debouncing listener before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go, "field 'mGo' and method 'onViewClicked'");
    target.mGo = Utils.castView(view, R.id.go, "field 'mGo'", ImageView.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only need lookup and cast, with no listener.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", LinearLayout.class);
    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", FlowLayout.class);
    target.flowIcon = Utils.findRequiredViewAsType(source, R.id.flow_icon, "field 'flowIcon'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", TextImageView.class);
  }

  @Override
  public void unbind() {
    SearchMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mGo = null;
    target.mSearch = null;
    target.mTitle = null;
    target.mRec = null;
    target.mFlowLayout = null;
    target.flowIcon = null;
    target.clear = null;

    // Both listeners capture the activity, so they are removed to release it along with the
    // fields.
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
