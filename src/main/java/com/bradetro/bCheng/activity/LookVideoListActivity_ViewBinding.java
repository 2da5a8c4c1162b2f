/*
 * Finds the five views LookVideoListActivity uses for its list, empty-state image, refresh wrapper
 * and styled backgrounds, and assigns them straight into its package-private fields. The
 * one-argument constructor searches under the window's decor view. unbind nulls the fields again
 * and throws IllegalStateException if called a second time.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookVideoListActivity_ViewBinding implements Unbinder {
    private LookVideoListActivity target;

    public LookVideoListActivity_ViewBinding(LookVideoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookVideoListActivity_ViewBinding(LookVideoListActivity target, View source) {
        this.target = target;
        // No click listeners are set here, so unbind has only fields to clear.
        target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerView.class);
        target.ivnoData = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivnoData'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ConstraintLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        LookVideoListActivity target = this.target;
        // A null target marks a binding that was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRec = null;
        target.ivnoData = null;
        target.refreshLayout = null;
        target.title_layout = null;
        target.parent = null;
    }
}
