/*
 * Loads the activity_collect layout and sets only the title bar, from the my_collect string.
 */
package com.bradetro.bCheng.activity;

import com.bradetro.bCheng.R;

public class CollectActivity extends BaseActivity {


	@Override
	protected int getLayoutId() {
		return R.layout.activity_collect;
	}

	@Override
	protected void initData() {
		super.initData();
		initTop(getString(R.string.my_collect));
	}
}
