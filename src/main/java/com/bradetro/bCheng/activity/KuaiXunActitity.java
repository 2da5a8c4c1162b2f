/*
 * Displays a list of news items passed in the starting Intent and opens a tapped item in
 * WebActivity. initData reads the list from the extra keyed by data and sets every item to type 12
 * before the adapter is built. The list uses a plain LinearLayoutManager, with no refresh or
 * paging.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.bean.NewsBean;

import java.util.List;

public class KuaiXunActitity extends BaseActivity {

    /**
     * Extra key under which callers put a serializable List<NewsBean>. initData casts the value to
     * that type without checking it.
     */
    public static String data = "data";
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rec)
    RecyclerView mRec;

    private List<NewsBean> datas;
    private NewsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kuaixun;
    }

    @Override
    protected void initData() {
        super.initData();
        datas = (List<NewsBean>) getIntent().getSerializableExtra(data);
        titleName.setText("快讯");

        titleLeft.setOnClickListener(view -> finish());

        for (NewsBean item : datas
        ) {
            // Every item is set to type 12 before NewsAdapter receives the list, so the adapter
            // sees one uniform type.
            item.setType(12);
        }

        mRec.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsAdapter(datas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // The tapped item is read from the activity's own list, which is the same list
                // instance the adapter was given.
                NewsBean data = KuaiXunActitity.this.datas.get(position);
                mActivity.startActivityWithData(data, WebActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
    }
}
