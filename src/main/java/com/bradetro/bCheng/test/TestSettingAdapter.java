/*
 * Recycler adapter with a single view type over TestSettingActivity.DataEntity rows.
 * BaseRecAdapter holds the list and listener, asks this class for the layout by type and a holder
 * per view, and each TopicHolder writes the item's getTname() into its TextView.
 */
package com.bradetro.bCheng.test;

import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;

import java.util.ArrayList;

/**
 * Topic rows of TestSettingActivity: each shows the topic name.
 */
public class TestSettingAdapter extends BaseRecAdapter<TestSettingActivity.DataEntity> {

    public TestSettingAdapter(ArrayList<TestSettingActivity.DataEntity> data, AdapterListenerImp<TestSettingActivity.DataEntity> listener) {
        super(data, listener);
    }

    @Override
    protected BaseHolder<TestSettingActivity.DataEntity> onCreatViewHolder(View root, int viewType) {
        return new TopicHolder(root);
    }

    @Override
    protected int getItemViewType(int position, TestSettingActivity.DataEntity data) {
        // Every row is type 0, so getLayoutByType always returns the same item layout.
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.test_setting_item;
    }

    class TopicHolder extends BaseHolder<TestSettingActivity.DataEntity> {
        TextView name;

        public TopicHolder(View root) {
            super(root);
            // The TextView is looked up once per holder and reused on every onBind.
            name = root.findViewById(R.id.name);
        }

        @Override
        protected void onBind(int position, TestSettingActivity.DataEntity bean) {
            name.setText(bean.getTname());
        }
    }
}
