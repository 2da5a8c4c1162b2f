/*
 * Binds DocumentActivity's view fields by ID and sends clicks on seven of them to onViewClicked
 * through DebouncingOnClickListener. Each clickable view is also kept in a field of its own, so
 * unbind can remove its listener. The one-argument constructor searches the window's decor view,
 * so it needs the content view to be set already. Any missing ID or wrong view type makes the
 * constructor throw before binding finishes.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.views.TabLinearLayout;

public class DocumentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings that were already
     * released.
     */
    private DocumentActivity target;

    /**
     * These seven fields keep the clickable views so their listeners can be removed on unbind,
     * even after the activity's own fields are cleared.
     */
    private View titleRightView;
    private View deleteView;
    private View moveView;
    private View copyView;
    private View otherView;
    private View cancelView;
    private View allView;

    public DocumentActivity_ViewBinding(DocumentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
        this.target = target;

        target.mTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'mTitleLeft'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        View view;
        // For clickable views the raw View is looked up first and then cast. The uncast view keeps
        // the listener, and the cast one goes into the activity field.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
        target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", ImageView.class);
        titleRightView = view;
        // The debouncing listener drops a click that comes right after another one, so a fast
        // double tap starts onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", ConstraintLayout.class);
        target.mRec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'mRec'", RecyclerWrapView.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TabLinearLayout.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.move, "field 'mMove' and method 'onViewClicked'");
        target.mMove = Utils.castView(view, R.id.move, "field 'mMove'", TabLinearLayout.class);
        moveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "field 'mCopy' and method 'onViewClicked'");
        target.mCopy = Utils.castView(view, R.id.copy, "field 'mCopy'", TabLinearLayout.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
        target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", TabLinearLayout.class);
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mHandle is the bottom action bar that edit mode shows and hides.
        target.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mCurrent is the label that the selection-count observer updates.
        target.mCurrent = Utils.findRequiredViewAsType(source, R.id.current, "field 'mCurrent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all, "field 'mAll' and method 'onViewClicked'");
        target.mAll = Utils.castView(view, R.id.all, "field 'mAll'", TextView.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mInfo is declared as a plain View, so it needs no cast.
        target.mInfo = Utils.findRequiredView(source, R.id.info, "field 'mInfo'");
    }

    @Override
    public void unbind() {
        DocumentActivity target = this.target;
        // As in every binding, a second unbind throws here instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, while the views are still held by this
        // binding's own fields.
        target.mTitleLeft = null;
        target.mTitleName = null;
        target.mTitleRight = null;
        target.mTitle = null;
        target.mRec = null;
        target.mDelete = null;
        target.mMove = null;
        target.mCopy = null;
        target.mOther = null;
        target.mHandle = null;
        target.mCancel = null;
        target.mCurrent = null;
        target.mAll = null;
        target.mInfo = null;

        // Removing each listener stops the views from holding the anonymous listeners that point
        // back to the activity, and then the view fields are released.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        moveView.setOnClickListener(null);
        moveView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        otherView.setOnClickListener(null);
        otherView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        allView.setOnClickListener(null);
        allView = null;
    }
}
