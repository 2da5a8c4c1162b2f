/*
 * Finds the five views that a ZhuanTiAdapter.NewsItemHolder news row uses and assigns them to the
 * holder's package-private fields. This class can reach those fields because it is in the same
 * package. unbind then clears them under ButterKnife's Unbinder contract.
 */
package com.bradetro.bCheng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class ZhuanTiAdapter$NewsItemHolder_ViewBinding implements Unbinder {
    private ZhuanTiAdapter.NewsItemHolder target;

    @UiThread
    public ZhuanTiAdapter$NewsItemHolder_ViewBinding(ZhuanTiAdapter.NewsItemHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when source lacks the id or the view found
        // has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'ivPlay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuanTiAdapter.NewsItemHolder target = this.target;
        // target is cleared before the fields, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mIcon = null;
        target.mDes = null;
        target.author = null;
        target.ivPlay = null;
    }
}
