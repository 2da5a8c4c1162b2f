/*
 * Finds the ForumActivity views from a root view and stores them in its fields. The add button is
 * also wired so that a click calls the activity's no-argument onViewClicked. The header pager,
 * indicator, app bar, search field, tab bar and post pager must all exist with the listed types,
 * or binding fails. unbind clears those fields, removes the button's listener and can run only
 * once.
 */
package com.bradetro.bCheng.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.IndicatorView;

public class ForumActivity_ViewBinding implements Unbinder {
    private ForumActivity target;

    /**
     * Keeps the add button as it was found, so unbind can detach its listener after target.add has
     * been cleared.
     */
    private View view7f0800ef;

    /**
     * Uses the decor view as the root, so the activity's layout must already be set.
     */
    public ForumActivity_ViewBinding(ForumActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForumActivity_ViewBinding(final ForumActivity target, View source) {
        this.target = target;

        View view;
        target.menuPager = Utils.findRequiredViewAsType(source, R.id.menu_pager, "field 'menuPager'", ViewPager.class);
        target.indicate = Utils.findRequiredViewAsType(source, R.id.indicate, "field 'indicate'", IndicatorView.class);
        target.mBar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mBar'", AppBarLayout.class);
        target.mHomeSearch = Utils.findRequiredViewAsType(source, R.id.lib_search, "field 'mHomeSearch'", EditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", FloatingActionButton.class);
        view7f0800ef = view;
        // The debouncing listener helps stop a quick double tap from opening the upload screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ForumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuPager = null;
        target.indicate = null;
        target.mBar = null;
        target.mHomeSearch = null;
        target.tabLayout = null;
        target.pager = null;
        target.add = null;

        view7f0800ef.setOnClickListener(null);
        view7f0800ef = null;
    }
}
