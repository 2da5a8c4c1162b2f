/*
 * Binds the document preview layout's views into TextDetailActivity's fields and routes clicks on
 * the back arrow and the handle icon to its onViewClicked. Views are found by id in the source
 * view; a required lookup fails with an exception carrying the given description when the id is
 * missing or the view has the wrong type. unbind may run once; it nulls the fields and detaches
 * both click listeners.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.tencent.smtt.sdk.WebView;

public class TextDetailActivity_ViewBinding implements Unbinder {
    private TextDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View viewTitleLeft;

    private View viewHandle;

    public TextDetailActivity_ViewBinding(TextDetailActivity target) {
        // Without an explicit source view, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public TextDetailActivity_ViewBinding(final TextDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'onViewClicked'");
        target.mTitleLeft = Utils.castView(view, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        viewTitleLeft = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // first, so a double tap does not open the pop-up twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mDes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDes'", TextView.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        view = Utils.findRequiredView(source, R.id.handle, "field 'mHandle' and method 'onViewClicked'");
        target.mHandle = Utils.castView(view, R.id.handle, "field 'mHandle'", ImageView.class);
        viewHandle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TextDetailActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mTitleLeft = null;
        target.mTitleName = null;
        target.mPrice = null;
        target.mDes = null;
        target.mWeb = null;
        target.mHandle = null;

        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewHandle.setOnClickListener(null);
        viewHandle = null;
    }
}
