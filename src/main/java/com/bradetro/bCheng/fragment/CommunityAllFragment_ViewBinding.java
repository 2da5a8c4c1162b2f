/*
 * Connects CommunityAllFragment to its layout. The constructor fills tab, menu and pager by id and
 * routes menu taps to onViewClicked. unbind clears those fields and the listener.
 */
package com.bradetro.bCheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class CommunityAllFragment_ViewBinding implements Unbinder {
    private CommunityAllFragment target;

    private View viewMenu;

    @UiThread
    public CommunityAllFragment_ViewBinding(final CommunityAllFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when an id is absent, so fragment_community must contain tab,
        // menu and pager.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        // The menu view is kept in viewMenu so unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommunityAllFragment target = this.target;
        // target is nulled on the first call, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.menu = null;
        target.pager = null;

        // Detaching the listener means the view no longer holds the fragment after unbind.
        viewMenu.setOnClickListener(null);
        viewMenu = null;
    }
}
