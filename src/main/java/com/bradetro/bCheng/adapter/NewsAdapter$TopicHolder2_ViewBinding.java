/*
 * Looks up the six views of a NewsAdapter.TopicHolder2 row in the given source view and writes
 * them into the holder's fields, then drops them again in unbind. The constructor must run before
 * the holder uses any of these fields. unbind works once per instance, and a second call throws
 * because target is already null.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.AutoViewPager;
import com.bradetro.bCheng.views.TextImageView;

public class NewsAdapter$TopicHolder2_ViewBinding implements Unbinder {
  private NewsAdapter.TopicHolder2 target;

  public NewsAdapter$TopicHolder2_ViewBinding(NewsAdapter.TopicHolder2 target, View source) {
    this.target = target;

    // The view with id icon is cast to AutoViewPager and kept in auto. If any required id is
    // missing from source, the lookup throws, and the quoted description names the field in that
    // error.
    target.auto = Utils.findRequiredViewAsType(source, R.id.icon, "field 'auto'", AutoViewPager.class);
    target.info_name = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'info_name'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.name_title = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'name_title'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.TopicHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auto = null;
    target.info_name = null;
    target.more = null;
    target.top = null;
    target.name = null;
    target.name_title = null;
  }
}
