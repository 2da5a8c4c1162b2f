/*
 * Binds the fragment's rec field to the RecyclerWrapView with id rec in the given view, and clears
 * that field again on unbind, which may run only once.
 */
package com.bradetro.bCheng.testfrgament.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class MyHelpAllFragment_ViewBinding implements Unbinder {
    private MyHelpAllFragment target;

    @UiThread
    public MyHelpAllFragment_ViewBinding(MyHelpAllFragment target, View source) {
        this.target = target;

        // Throws an exception naming field 'rec' if the view is not found, so a layout without
        // this id fails when the binding is made.
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHelpAllFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Response callbacks in the fragment check rec for null, so they skip view updates after
        // this point.
        target.rec = null;
    }
}
