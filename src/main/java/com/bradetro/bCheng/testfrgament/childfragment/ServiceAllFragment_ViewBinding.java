/*
 * Binds the fragment's rec field to the RecyclerWrapView with id rec inside the given view and
 * clears it on unbind, which may run just once.
 */
package com.bradetro.bCheng.testfrgament.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class ServiceAllFragment_ViewBinding implements Unbinder {
    private ServiceAllFragment target;

    @UiThread
    public ServiceAllFragment_ViewBinding(ServiceAllFragment target, View source) {
        this.target = target;

        // Throws an exception naming field 'rec' when the view is absent, so the fragment never
        // starts with rec unset.
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceAllFragment target = this.target;
        // Once cleared, target is null, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's network callbacks test rec for null, so after this they leave the view
        // alone.
        target.rec = null;
    }
}
