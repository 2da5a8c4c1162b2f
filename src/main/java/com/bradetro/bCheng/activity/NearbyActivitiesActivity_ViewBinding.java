/*
 * Binds four views of NearbyActivitiesActivity's layout to its fields by id and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * content view must already be set. unbind works once; a second call throws.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class NearbyActivitiesActivity_ViewBinding implements Unbinder {
    private NearbyActivitiesActivity target;

    public NearbyActivitiesActivity_ViewBinding(NearbyActivitiesActivity target) {
        // Delegates with the decor view, so all lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public NearbyActivitiesActivity_ViewBinding(NearbyActivitiesActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error thrown when the id is missing or the view
        // has a different type.
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    }

    @Override
    public void unbind() {
        NearbyActivitiesActivity target = this.target;
        // A null target means unbind has already run, so repeat calls fail instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views; later code must not use
        // them.
        target.titleLeft = null;
        target.titleName = null;
        target.title = null;
        target.rec = null;
    }
}
