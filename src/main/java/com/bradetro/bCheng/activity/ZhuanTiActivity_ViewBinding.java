/*
 * Binds ZhuanTiActivity's four view fields, ButterKnife style. The constructor looks each view up
 * by id under the source view (the window's decor view by default), casts it to its field type and
 * assigns it into the activity. findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind nulls those fields and clears target, so a second call throws
 * IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class ZhuanTiActivity_ViewBinding implements Unbinder {
  private ZhuanTiActivity target;

  public ZhuanTiActivity_ViewBinding(ZhuanTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanTiActivity_ViewBinding(ZhuanTiActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ZhuanTiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRec = null;
    target.titleLeft = null;
    target.titleName = null;
    target.container = null;
  }
}
