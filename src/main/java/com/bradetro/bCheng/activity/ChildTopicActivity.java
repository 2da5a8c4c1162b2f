/*
 * Shows one news category in a NewsFragment. The NewsTypeBean passed in under the "data" extra
 * supplies the title and is handed on to the fragment under the same key. The back arrow simply
 * finishes the screen.
 */
package com.bradetro.bCheng.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.fragment.NewsFragment;
import com.bradetro.bCheng.utils.CommontStyleUtils;

public class ChildTopicActivity extends BaseActivity {
	FrameLayout frame;
	TextView title_name;
	ImageView title_left;
	ConstraintLayout parent;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_child_topic;
	}

	@Override
	protected void initData() {
		super.initData();
		CommontStyleUtils.setViewBackGroundColor(this,parent);
		// The caller must supply this extra, because its title is read right away.
		NewsTypeBean bean = (NewsTypeBean) getIntent().getSerializableExtra("data");
		title_name.setText(bean.getTitle());

		NewsFragment fragment = new NewsFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data",bean);
		fragment.setArguments(bundle);


		// The fragment fills the frame container.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.frame,fragment)
				.show(fragment)
				.commit();

		title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
