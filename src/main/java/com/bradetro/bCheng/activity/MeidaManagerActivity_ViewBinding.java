/*
 * Binds MeidaManagerActivity's title views, menu icon and list into its fields, looking them up
 * under the given root view; the one-argument constructor uses the window's decor view. Taps on
 * the menu icon call the activity's no-argument onViewClicked. The icon is also kept here so
 * unbind can remove its listener after nulling the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class MeidaManagerActivity_ViewBinding implements Unbinder {
    private MeidaManagerActivity target;

    /**
     * The menu icon is held here only so unbind can detach its click listener.
     */
    private View view2131362132;

    public MeidaManagerActivity_ViewBinding(MeidaManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeidaManagerActivity_ViewBinding(final MeidaManagerActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
        // The menu view is looked up once as a View. It is cast to ImageView for the field, while
        // the same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
        target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
        view2131362132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    }

    @Override
    public void unbind() {
        MeidaManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLeft = null;
        target.mTitleName = null;
        target.mTitle = null;
        target.mMenu = null;
        target.mRec = null;

        // Removing the listener drops the callback that ties this view to the activity.
        view2131362132.setOnClickListener(null);
        view2131362132 = null;
    }
}
