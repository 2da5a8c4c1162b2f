/*
 * Binds the views of the WebVoteActivity layout into the activity's fields and routes clicks on
 * eight of them to its single onViewClicked method. The constructor looks up each id under a root
 * view, checks its type, stores it on the target, and keeps each clickable view in its own field.
 * unbind undoes this in reverse: it nulls the activity's fields and detaches every listener. It
 * must run at most once per binding.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.TextImageView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.tencent.smtt.sdk.WebView;

public class WebVoteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields this binding fills; it is set back to null by unbind, and
     * that null is how a second unbind call is detected.
     */
    private WebVoteActivity target;

    /**
     * The eight click fields keep the exact View instances that received listeners, so unbind can
     * detach them even after the activity's own fields have been nulled.
     */
    private View menuClick;
    private View sureClick;
    private View commentClick;
    private View agreeClick;
    private View collectClick;
    private View openClick;
    private View focusClick;
    private View titleIconClick;

    /**
     * Searches from the window's decor view, so every id is looked up across the whole activity
     * window; the content view must already be set, or the required lookups below fail.
     */
    public WebVoteActivity_ViewBinding(WebVoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: Utils.findRequiredView throws IllegalStateException naming the
     * field when the id is absent from source, and castView throws when the view has another type.
     * A layout change that drops or retypes one of these ids therefore fails here at bind time,
     * not later as a null.
     */
    public WebVoteActivity_ViewBinding(final WebVoteActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        // view is reused as scratch: for each clickable id it holds the found view while that view
        // is cast into the field, remembered in its click field and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
        target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
        menuClick = view;
        // Every listener forwards to the same onViewClicked, which has to tell the sources apart
        // by view id. DebouncingOnClickListener drops repeat clicks, across all such listeners,
        // until the main thread has run its re-enable post.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bottom comes from R.id.handle and is kept as a plain View, so no type check is made for
        // it.
        target.bottom = Utils.findRequiredView(source, R.id.handle, "field 'bottom'");
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
        target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        sureClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
        commentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
        agreeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
        target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
        collectClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.handleRight = Utils.findRequiredViewAsType(source, R.id.handleRight, "field 'handleRight'", LinearLayout.class);
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextImageView.class);
        view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
        target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
        openClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // commentLine is also a plain View with no click handling.
        target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
        view = Utils.findRequiredView(source, R.id.focus, "field 'mFocus' and method 'onViewClicked'");
        target.mFocus = Utils.castView(view, R.id.focus, "field 'mFocus'", TextView.class);
        focusClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'onViewClicked'");
        target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
        titleIconClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebVoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field on the activity; after this, any use of these fields in the
        // activity sees null.
        target.container = null;
        target.mWeb = null;
        target.mMenu = null;
        target.bottom = null;
        target.line = null;
        target.mineScroll = null;
        target.input = null;
        target.sure = null;
        target.comment = null;
        target.agree = null;
        target.collect = null;
        target.handleRight = null;
        target.rec = null;
        target.titleLeft = null;
        target.titleName = null;
        target.title = null;
        target.tag = null;
        target.open = null;
        target.commentLine = null;
        target.mFocus = null;
        target.titleIcon = null;

        // Removes each listener so the views no longer reference the anonymous listeners that
        // capture target.
        menuClick.setOnClickListener(null);
        menuClick = null;
        sureClick.setOnClickListener(null);
        sureClick = null;
        commentClick.setOnClickListener(null);
        commentClick = null;
        agreeClick.setOnClickListener(null);
        agreeClick = null;
        collectClick.setOnClickListener(null);
        collectClick = null;
        openClick.setOnClickListener(null);
        openClick = null;
        focusClick.setOnClickListener(null);
        focusClick = null;
        titleIconClick.setOnClickListener(null);
        titleIconClick = null;
    }
}
