/*
 * Connects a WebVideoActivity to its inflated layout. The constructor looks up each required child
 * view by id, casts it, and stores it in the activity's fields. Six of those views get click
 * listeners that all forward to the activity's onViewClicked, which must tell them apart by view
 * id. The single-argument constructor searches the window's decor view, and the two-argument one
 * searches a root the caller supplies. The six view fields keep the clickable views so that unbind
 * can detach their listeners; unbind may run once per instance, and afterwards the activity's
 * bound fields are null.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.LiveVideo;
import com.bradetro.bCheng.views.TextImageView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

public class WebVideoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; the constructor sets it and unbind clears it, and unbind uses null
     * here to detect a second call.
     */
    private WebVideoActivity target;

    /**
     * Clickable views kept only so unbind can remove the listeners attached in the constructor;
     * each is non-null between construction and unbind.
     */
    private View view2131296708;
    private View view2131296998;
    private View view2131296408;
    private View view2131296304;
    private View view2131296407;
    private View view2131297029;

    public WebVideoActivity_ViewBinding(WebVideoActivity target) {
        // Uses the decor view as the search root, so every id below must exist somewhere in the
        // activity's window; this works only after the content view has been set, otherwise the
        // first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils lookup throws an IllegalStateException naming the field from its description
     * string when the id is missing under source or the view has an incompatible type, so a layout
     * change that drops or retypes one of these views fails here at bind time.
     */
    public WebVideoActivity_ViewBinding(final WebVideoActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
        target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", LiveVideo.class);
        // Views that are both fields and click targets are found once untyped, cast for the field,
        // and the untyped reference is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.menu, "field 'mMenu' and method 'onViewClicked'");
        target.mMenu = Utils.castView(view, R.id.menu, "field 'mMenu'", ImageView.class);
        view2131296708 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // bottom and commentLine are bound as plain View, so no cast is done and any view type in
        // the layout is accepted.
        target.bottom = Utils.findRequiredView(source, R.id.handle, "field 'bottom'");
        target.mineScroll = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mineScroll'", ConsecutiveScrollerLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        view2131296998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", ImageView.class);
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
        target.collect = Utils.castView(view, R.id.collect, "field 'collect'", ImageView.class);
        view2131296407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.handleRight = Utils.findRequiredViewAsType(source, R.id.handleRight, "field 'handleRight'", LinearLayout.class);
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
        target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextImageView.class);
        target.commentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
        view = Utils.findRequiredView(source, R.id.title_icon, "field 'titleIcon' and method 'onViewClicked'");
        target.titleIcon = Utils.castView(view, R.id.title_icon, "field 'titleIcon'", ImageView.class);
        view2131297029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recRelation = Utils.findRequiredViewAsType(source, R.id.recRelation, "field 'recRelation'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitle'", TextView.class);
        target.mVideoInfo = Utils.findRequiredViewAsType(source, R.id.video_info, "field 'mVideoInfo'", TextView.class);
        target.mVideoDes = Utils.findRequiredViewAsType(source, R.id.video_des, "field 'mVideoDes'", TextView.class);
        target.videoWrap = Utils.findRequiredViewAsType(source, R.id.video_wrap, "field 'videoWrap'", FrameLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebVideoActivity target = this.target;
        // A second unbind fails fast instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so even a partially
        // failed unbind leaves this binding marked as cleared.
        this.target = null;

        // Nulling every bound field releases the activity's references to the layout's views; code
        // in the activity that reads these fields after unbind gets null.
        target.container = null;
        target.mVideo = null;
        target.mMenu = null;
        target.bottom = null;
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
        target.commentLine = null;
        target.titleIcon = null;
        target.recRelation = null;
        target.mTitle = null;
        target.mVideoInfo = null;
        target.mVideoDes = null;
        target.videoWrap = null;
        target.ivShare = null;

        // Removing the listeners detaches the anonymous listeners, which hold the activity, from
        // views that may outlive it.
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
        view2131296998.setOnClickListener(null);
        view2131296998 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131297029.setOnClickListener(null);
        view2131297029 = null;
    }
}
