/*
 * Connects a TopicAdapter.TopicHolder to the eight views of a topic row. The constructor finds
 * each view by id in source and casts it to the field's type. unbind clears target and then nulls
 * all eight views. Every lookup is required, so the row layout must carry all eight ids with
 * matching view classes.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

public class TopicAdapter$TopicHolder_ViewBinding implements Unbinder {
  private TopicAdapter.TopicHolder target;

  public TopicAdapter$TopicHolder_ViewBinding(TopicAdapter.TopicHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    // more must be a TextImageView; any other view class under this id fails the type check and
    // throws.
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.info_title = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'info_title'", TextView.class);
    target.infoMore = Utils.findRequiredViewAsType(source, R.id.info_more, "field 'infoMore'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and nulled first, so a repeated unbind throws instead of
    // silently clearing again.
    TopicAdapter.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.more = null;
    target.top = null;
    target.icon = null;
    target.infoName = null;
    target.info_title = null;
    target.infoMore = null;
    target.info = null;
  }
}
