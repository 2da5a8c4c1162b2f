/*
 * Looks up the views of a FollowerWebActivity layout from a root view and stores them in the
 * activity's fields. It also wires eight of those views so that a click calls the activity's
 * onViewClicked with the clicked view. The constructor searches the window's decor view, so the
 * activity's content has to be set before it runs. The eight clickable views are also kept in this
 * class's own View fields, so unbind can detach their listeners. unbind then clears every field
 * that was set, and it may run only once per binding.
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

public class FollowerWebActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which also marks the binding
     * as spent, so a second unbind throws.
     */
    private FollowerWebActivity target;

    /**
     * Each of these fields holds one clickable view exactly as it was found. This lets unbind
     * remove its listener even after the activity's own fields have been cleared.
     */
    private View view7f080031;
    private View view7f080032;
    private View view7f080033;
    private View view7f080034;
    private View view7f080035;
    private View view7f0800e6;
    private View view7f0800eb;
    private View view7f0800bc;

    /**
     * Binds against the window's decor view, so any view in the activity's content can be found.
     * The activity's layout has to be set already, or the required lookups fail.
     */
    public FollowerWebActivity_ViewBinding(FollowerWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. ButterKnife's Utils throws if an id is missing or the view has a
     * different type, and it puts the quoted description in the message. A layout change that
     * drops or retypes one of these ids therefore breaks binding at runtime.
     */
    public FollowerWebActivity_ViewBinding(final FollowerWebActivity target, View source) {
        this.target = target;

        View view;
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        // The menu view is first found as a plain View, so that the same object can be cast for
        // the field, saved for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
        target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
        view7f080033 = view;
        // The debouncing listener holds back clicks that repeat too quickly and then hands the
        // view to onViewClicked. All eight views share that one method, so it has to tell them
        // apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bottom and commentLine are kept as plain View, so no type check is made on them.
        target.bottom = Utils.findRequiredView(source, R.id.handle, "field 'bottom'");
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ProgressBar.class);
        target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        // sure, comment, agree, collect, open, mFocus and titleIcon follow the same find, cast,
        // save and listen pattern as the menu. Their description strings name the field and the
        // method only for error messages.
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        view7f080031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
        view7f080032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
        view7f080034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
        target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
        view7f080035 = view;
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
        // tag is checked against the app's own TextImageView type, so the layout must use that
        // class for this id.
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextImageView.class);
        view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
        target.open = Utils.castView(view, R.id.open, "field 'open'", TextView.class);
        view7f0800e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
        view = Utils.findRequiredView(source, R.id.focus, "field 'mFocus' and method 'onViewClicked'");
        target.mFocus = Utils.castView(view, R.id.focus, "field 'mFocus'", TextView.class);
        view7f0800eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'onViewClicked'");
        target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
        view7f0800bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FollowerWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Detaching each listener drops the anonymous listener that captured the final target, so
        // these views no longer reach the activity through it.
        view7f080033.setOnClickListener(null);
        view7f080033 = null;
        view7f080031.setOnClickListener(null);
        view7f080031 = null;
        view7f080032.setOnClickListener(null);
        view7f080032 = null;
        view7f080034.setOnClickListener(null);
        view7f080034 = null;
        view7f080035.setOnClickListener(null);
        view7f080035 = null;
        view7f0800e6.setOnClickListener(null);
        view7f0800e6 = null;
        view7f0800eb.setOnClickListener(null);
        view7f0800eb = null;
        view7f0800bc.setOnClickListener(null);
        view7f0800bc = null;
    }
}
