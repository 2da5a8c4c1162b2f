package com.bradetro.bCheng.fragment;

import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.ImageDetailActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.GridItemDecoration;
import com.bradetro.bCheng.adapter.CopyImgAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CopyImgFragment extends BaseFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_copy_img;
	}

	RecyclerWrapView mRec;
	private CopyImgAdapter mAdapter;
	private ArrayList<MediaBean> mDataList;


	Unbinder unbinder;

	@Override
	protected void initData() {
		// Two columns, scrolling vertically.
		StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		mRec.setLayoutManager(manager);
		GridItemDecoration decoration = new GridItemDecoration(mActivity);
		mRec.addItemDecoration(decoration);

		mDataList = new ArrayList<>();
		// mDataList is the adapter's backing list; a tap opens ImageDetailActivity with the
		// MediaBean at that position, and a long press does nothing.
		mAdapter = new CopyImgAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>(){
			@Override
			public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int pos) {
				mActivity.startActivityWithData(mDataList.get(pos), ImageDetailActivity.class);
			}
			@Override
			public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int pos) {}
		});
		mRec.setAdapter(mAdapter);
		mRec.setLoadListener(new RefreshLoadListener() {
			@Override public void upload() {
				loadData();
			}

			@Override
			public void refresh() {
				// Only the page counter is reset here; the old items are cleared in onResponse
				// when page 0 comes back, so they stay visible until then.
				curPager = 0;
				loadData();
			}
		});

		mRec.startFresh();
	}

	private void loadData() {
		HashMap<String, String> map = new HashMap<>();
		map.put("flag", "1");
		map.put("page",getLoadpager());
		map.put("appuserId", UserManager.getUserId());
		HttpUtls.getInstance(mFragment).post("https://app1.media-api.example/bingcheng/frontAPI/achieveCopyrightList", map, new HttpUtls.RealCallback(){
			@Override
			public void onResponse(Call call, String json) {
				super.onResponse(call, json);
				final NetBean<List<MediaBean>> result = new Gson().fromJson(json, new TypeToken<NetBean<List<MediaBean>>>() {
				}.getType());
				List<MediaBean> rlist = result.getInfo();
				// Clearing before appending keeps a refresh from adding page 0 on top of the old
				// items.
				if (curPager == 0)mDataList.clear();
				if(rlist != null) {
					mDataList.addAll(rlist);
					mRec.notifyDataChange();
					// The second argument is true exactly when the page came back empty; for
					// example, an empty page 2 gives stopRefresh(2, true) and leaves curPager at
					// 2.
					mRec.stopRefresh(curPager, rlist.isEmpty());
					if (!rlist.isEmpty()) { curPager++;}
				}
			}

			@Override
			public void onFailure(Call call, Exception e) {
				super.onFailure(call, e);
				// A failure reports true, the same as an empty page, and leaves curPager
				// unchanged.
				mRec.stopRefresh(curPager, true);
			}
		});
	}
}
