/*
 * Attaches the activity's RecyclerWrapView from the view with id rec and clears it again on
 * unbind; unbind may run only once, and a second call throws IllegalStateException.
 */
package com.bradetro.bCheng.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class VideoNewsListActivity_ViewBinding implements Unbinder {
    private VideoNewsListActivity target;

    public VideoNewsListActivity_ViewBinding(VideoNewsListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public VideoNewsListActivity_ViewBinding(VideoNewsListActivity target, View source) {
        this.target = target;

        target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    }

    @Override
    public void unbind() {
        VideoNewsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRec = null;
    }
}
