/*
 * Binds the go and bg views of WelcomeActivity into its fields and routes clicks on both to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    private View goClick;
    private View bgClick;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both lookups are required: a missing id throws IllegalStateException and a wrong type fails
     * the cast.
     */
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
        target.go = Utils.castView(view, R.id.go, "field 'go'", TextView.class);
        goClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
        target.bg = Utils.castView(view, R.id.bg, "field 'bg'", ImageView.class);
        bgClick = view;
        // WelcomeActivity replaces this bg listener once a start image arrives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.go = null;
        target.bg = null;

        goClick.setOnClickListener(null);
        goClick = null;
        bgClick.setOnClickListener(null);
        bgClick = null;
    }
}
