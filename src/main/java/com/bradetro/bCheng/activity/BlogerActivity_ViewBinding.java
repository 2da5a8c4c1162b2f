/*
 * Connects BlogerActivity's layout views to its fields and sends clicks on the title_left and
 * focus views to onViewClicked. unbind undoes both. The one-argument constructor uses the
 * activity's window decor view as the lookup root. The two clickable views are held in
 * view2131297031 and view2131296532 so their listeners can be cleared.
 */
package com.bradetro.bCheng.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class BlogerActivity_ViewBinding implements Unbinder {
  private BlogerActivity target;

  private View view2131297031;

  private View view2131296532;

  public BlogerActivity_ViewBinding(BlogerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlogerActivity_ViewBinding(final BlogerActivity target, View source) {
    this.target = target;

    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
    view2131297031 = view;
    // Debounced: further clicks are ignored until the main thread runs the re-enable posted after
    // each click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // minfo is bound to R.id.info, not to an id named after the field.
    target.minfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'minfo'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onViewClicked'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BlogerActivity target = this.target;
    // A second unbind call throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.titleLeft = null;
    target.icon = null;
    target.name = null;
    target.minfo = null;
    target.des = null;
    target.focus = null;
    target.tab = null;
    target.mPager = null;

    // Removing the listeners drops their references to target, which is already nulled in this
    // object.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
