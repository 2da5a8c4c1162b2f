/*
 * Binds the twelve views of a NewsAdapter.TopicHolder row. Each required id is found under source,
 * cast to the field's type and written straight into the holder, so those fields must be reachable
 * from this package. unbind clears every field again and detaches the holder, and calling it twice
 * throws IllegalStateException.
 */
package com.bradetro.bCheng.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;

public class NewsAdapter$TopicHolder_ViewBinding implements Unbinder {
  private NewsAdapter.TopicHolder target;

  public NewsAdapter$TopicHolder_ViewBinding(NewsAdapter.TopicHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The id info_name is stored in infoName here, while TopicHolder2 keeps the same id in a field
    // named info_name.
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.infoMore = Utils.findRequiredViewAsType(source, R.id.info_more, "field 'infoMore'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    // news1 and news2 are kept as plain View with no cast, and their titles are looked up
    // separately as TextView.
    target.news1 = Utils.findRequiredView(source, R.id.news_1, "field 'news1'");
    target.news1Title = Utils.findRequiredViewAsType(source, R.id.news_1_title, "field 'news1Title'", TextView.class);
    target.news2 = Utils.findRequiredView(source, R.id.news_2, "field 'news2'");
    target.news2Title = Utils.findRequiredViewAsType(source, R.id.news_2_title, "field 'news2Title'", TextView.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above instead
    // of clearing a holder twice.
    this.target = null;

    target.name = null;
    target.more = null;
    target.top = null;
    target.icon = null;
    target.infoName = null;
    target.infoMore = null;
    target.info = null;
    target.news1 = null;
    target.news1Title = null;
    target.news2 = null;
    target.news2Title = null;
    target.parent_layout = null;
  }
}
