/*
 * Binds CommunityHelpActivity2's six views by id under a root view and routes clicks on the back
 * and send views to onViewClicked. unbind nulls the fields and removes both click listeners, and
 * it may run only once.
 */
package com.bradetro.bCheng.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.ViewPagerSlide;

public class CommunityHelpActivity2_ViewBinding implements Unbinder {
	private CommunityHelpActivity2 target;

	/**
	 * The clicked views are kept apart from the target's fields, so unbind can still detach their
	 * listeners after clearing the fields.
	 */
	private View titleLeftClickView;
	private View sendClickView;

	public CommunityHelpActivity2_ViewBinding(CommunityHelpActivity2 target) {
		this(target, target.getWindow().getDecorView());
	}

	public CommunityHelpActivity2_ViewBinding(final CommunityHelpActivity2 target, View source) {
		this.target = target;

		View view;
		// One lookup serves both the field and the click listener; the message names both, so a
		// missing id points at each use.
		view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
		target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
		titleLeftClickView = view;
		// The debouncing listener ignores rapid repeat clicks and forwards the rest to
		// onViewClicked, which tells back from send by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
		view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
		target.send = Utils.castView(view, R.id.send, "field 'send'", ImageView.class);
		sendClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
		// line is bound as a plain View, so no cast is needed.
		target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
		target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerSlide.class);
	}

	@Override
	public void unbind() {
		CommunityHelpActivity2 target = this.target;
		// Clearing target first makes a second unbind throw rather than act on a detached
		// activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleLeft = null;
		target.tab = null;
		target.send = null;
		target.top = null;
		target.line = null;
		target.pager = null;

		// Listeners are removed so the views no longer hold references to the activity.
		titleLeftClickView.setOnClickListener(null);
		titleLeftClickView = null;
		sendClickView.setOnClickListener(null);
		sendClickView = null;
	}
}
