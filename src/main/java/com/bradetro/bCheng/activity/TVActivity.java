/*
 * Shows TVBean items in a two-column grid with pull-to-refresh but loading-more disabled. initData
 * sets up the grid and its spacing, and builds the adapter over the mDatas list. Tapping an item
 * opens TvDetailActivity with that item. The refresh callback resets curPager to 0 before calling
 * loadNews; upload calls loadNews without the reset. initData ends by starting a refresh.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.GridItemDecoration;
import com.bradetro.bCheng.adapter.TVAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.TVBean;

import java.util.ArrayList;

public class TVActivity extends BaseActivity{
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private TVAdapter mAdapter;
    private ArrayList<TVBean> mDatas;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("电视");
        mRec.setLayoutManager(new GridLayoutManager(mActivity,2));
        mRec.addItemDecoration(new GridItemDecoration(mActivity));
        mDatas=new ArrayList<>();
        mAdapter=new TVAdapter(mDatas,new AdapterListenerImp<TVBean>(){
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TVBean> holder, int position) {
                // position indexes mDatas directly. This is the same list object handed to the
                // adapter, so the two must stay the same list for the index to match.
                TVBean tvBean=mDatas.get(position);
                mActivity.startActivityWithData(tvBean,TvDetailActivity.class);
            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadAble(false);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Resetting the page counter first means a refresh always restarts from page 0,
                // while upload continues from the current page.
                curPager=0;
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {

    }

}
