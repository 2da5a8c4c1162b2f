/*
 * Binds NewsMenuHandleActivity's two FlowLayouts and attaches a click listener to the title-bar
 * right view that calls onViewClicked. It keeps that view in a field so unbind can remove the
 * listener after clearing the layout fields. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. unbind may run only once.
 */
package com.bradetro.bCheng.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.FlowLayout;

public class NewsMenuHandleActivity_ViewBinding implements Unbinder {
    private NewsMenuHandleActivity target;

    /**
     * Holds the clicked view so unbind can detach its listener later.
     */
    private View view2131297034;

    public NewsMenuHandleActivity_ViewBinding(NewsMenuHandleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsMenuHandleActivity_ViewBinding(final NewsMenuHandleActivity target, View source) {
        this.target = target;

        View view;
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
        target.flowHide = Utils.findRequiredViewAsType(source, R.id.flow_hide, "field 'flowHide'", FlowLayout.class);
        // The quoted text names the method in the error thrown if the title-bar view is missing.
        view = Utils.findRequiredView(source, R.id.title_right, "method 'onViewClicked'");
        view2131297034 = view;
        // Butterknife's debouncing listener drops a repeated click until it re-enables, so rapid
        // taps do not start several confirm requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NewsMenuHandleActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flow = null;
        target.flowHide = null;

        // Removing the listener drops the anonymous class's reference to the activity before the
        // field is cleared.
        view2131297034.setOnClickListener(null);
        view2131297034 = null;
    }
}
