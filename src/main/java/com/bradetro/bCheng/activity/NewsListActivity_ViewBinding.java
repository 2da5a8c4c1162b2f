/*
 * Binds the recycler view with id rec to NewsListActivity's mRec, searching the window's decor
 * view when no root is given. unbind clears the field and may be called only once.
 */
package com.bradetro.bCheng.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class NewsListActivity_ViewBinding implements Unbinder {
    private NewsListActivity target;

    public NewsListActivity_ViewBinding(NewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
        this.target = target;

        // Fails with an error naming 'mRec' if the id is absent or the view is not a
        // RecyclerWrapView.
        target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
    }

    @Override
    public void unbind() {
        NewsListActivity target = this.target;
        // A null target means the bindings were already cleared; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, NewsListActivity's callbacks see a null mRec and skip their updates.
        target.mRec = null;
    }
}
