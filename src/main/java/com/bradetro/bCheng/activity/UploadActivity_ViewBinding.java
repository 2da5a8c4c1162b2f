/*
 * Binds UploadActivity's layout through ButterKnife. The constructor finds five required views and
 * stores them in the activity's fields. It also attaches debouncing listeners to title_name, sure
 * and cancel, and each listener forwards to onViewClicked, which branches on the view's id. unbind
 * nulls the fields and detaches the three listeners, and it fails if called twice.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ImagePicView;
import com.bradetro.bCheng.views.TextImageView;

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  private View titleNameClickView;
  private View sureClickView;
  private View cancelClickView;

  @UiThread
  public UploadActivity_ViewBinding(UploadActivity target) {
    // The decor view is used as the root, so ids are resolved across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    // The activity's title field is bound to R.id.title_name; castView throws at bind time if that
    // view is not a TextImageView.
    view = Utils.findRequiredView(source, R.id.title_name, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title_name, "field 'title'", TextImageView.class);
    titleNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ImagePicView.class);
    // cancel has no field in the activity, so cancelClickView is the only reference unbind can use
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelClickView = view;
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
    UploadActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sure = null;
    target.inputTitle = null;
    target.inputContent = null;
    target.picker = null;

    titleNameClickView.setOnClickListener(null);
    titleNameClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
