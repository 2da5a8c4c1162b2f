/*
 * Looks up the five @BindView views of ColumnActivity by id under a root view, casts each one and
 * stores it in its field; unbind later nulls those fields, and it may run only once.
 */
package com.bradetro.bCheng.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.views.DragSortGridView;
import com.bradetro.bCheng.views.TextImageView;

public class ColumnActivity_ViewBinding implements Unbinder {
	private ColumnActivity target;

	public ColumnActivity_ViewBinding(ColumnActivity target) {
		// Uses the window's decor view as the root, so every id must be found somewhere in the
		// inflated layout.
		this(target, target.getWindow().getDecorView());
	}

	public ColumnActivity_ViewBinding(ColumnActivity target, View source) {
		this.target = target;

		// Each lookup fails at bind time if the id is missing or the view is not of the stated
		// class, naming the field in the error.
		target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", DragSortGridView.class);
		target.flow_hide = Utils.findRequiredViewAsType(source, R.id.flow_hide, "field 'flow_hide'", DragSortGridView.class);
		target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
		target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextImageView.class);
		target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", TextImageView.class);
	}

	@Override
	public void unbind() {
		ColumnActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.flow = null;
		target.flow_hide = null;
		target.title_right = null;
		target.more = null;
		target.mine = null;
	}
}
