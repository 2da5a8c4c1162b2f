/*
 * Binds CommunityHelpActivity's five views by id under a root view and routes clicks on the back
 * and send views to onViewClicked. unbind nulls each field and detaches both click listeners, and
 * it may run only once.
 */
package com.bradetro.bCheng.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;

public class CommunityHelpActivity_ViewBinding implements Unbinder {
	private CommunityHelpActivity target;

	/**
	 * These references outlive the nulled fields, so unbind can remove the click listeners from
	 * the same view objects.
	 */
	private View titleLeftClickView;
	private View sendClickView;

	public CommunityHelpActivity_ViewBinding(CommunityHelpActivity target) {
		// Uses the activity window's decor view as the search root for every id.
		this(target, target.getWindow().getDecorView());
	}

	public CommunityHelpActivity_ViewBinding(final CommunityHelpActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onViewClicked'");
		target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageView.class);
		titleLeftClickView = view;
		// Rapid repeat clicks are dropped before onViewClicked sees them; the send view gets the
		// same treatment below.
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
		// The pager is bound as a plain ViewPager, matching the field's declared type.
		target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		CommunityHelpActivity target = this.target;
		// The first unbind clears target, so any later call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleLeft = null;
		target.tab = null;
		target.send = null;
		target.top = null;
		target.pager = null;

		// Detaching the listeners stops the views from keeping the activity reachable.
		titleLeftClickView.setOnClickListener(null);
		titleLeftClickView = null;
		sendClickView.setOnClickListener(null);
		sendClickView = null;
	}
}
