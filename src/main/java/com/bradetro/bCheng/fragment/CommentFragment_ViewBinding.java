/*
 * Connects CommentFragment to its inflated layout. The constructor puts the list, input, send view
 * and handle into the fragment's fields by id and routes taps on the send view to onViewClicked.
 * unbind undoes this, using the fragment and send view that the binding keeps.
 */
package com.bradetro.bCheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;

public class CommentFragment_ViewBinding implements Unbinder {
    private CommentFragment target;

    private View viewSure;

    @UiThread
    public CommentFragment_ViewBinding(final CommentFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing, so fragment_comment must contain
        // rec, input, sure and handle.
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerWrapView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        // The send view is kept in viewSure so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        viewSure = view;
        // The debouncing listener collapses taps that come in quick succession, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rec = null;
        target.input = null;
        target.sure = null;
        target.handle = null;

        // Removing the listener drops the view's reference to the fragment.
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
