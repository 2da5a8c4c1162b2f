/*
 * Finds the ForumItemActivity title bar, tab bar and post pager from a root view and assigns them
 * to the activity's fields. A missing id or a wrong type stops binding with an exception. No click
 * handlers are set, so unbind only clears the five fields, and it can do so only once.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class ForumItemActivity_ViewBinding implements Unbinder {
    private ForumItemActivity target;

    /**
     * Roots the lookups at the decor view, which works only after the activity's layout is set.
     */
    public ForumItemActivity_ViewBinding(ForumItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForumItemActivity_ViewBinding(ForumItemActivity target, View source) {
        this.target = target;

        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ForumItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeft = null;
        target.titleName = null;
        target.title = null;
        target.tab = null;
        target.container = null;
    }
}
