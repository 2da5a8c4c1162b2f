/*
 * Binds TopicNewsListActivity's one list view, mRec, from the source view, which is the window's
 * decor view by default, and clears it in unbind. unbind may run only once; a second call throws
 * IllegalStateException because target has already been set to null.
 */
package com.bradetro.bCheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class TopicNewsListActivity_ViewBinding implements Unbinder {
  private TopicNewsListActivity target;

  @UiThread
  public TopicNewsListActivity_ViewBinding(TopicNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicNewsListActivity_ViewBinding(TopicNewsListActivity target, View source) {
    this.target = target;

    target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's loadData callbacks check mRec for null, so after this point they no longer
    // touch the list.
    target.mRec = null;
  }
}
