/*
 * Shows a paged list of community help items and loads each page by posting a parameter map to the
 * help-list endpoint, then parsing the reply with Gson into NetBean<List<HelpBean>>. Becoming
 * visible, pull-to-refresh, load-more and start all end in loadNews. Becoming visible and refresh
 * first reset curPager and empty mDatas, so they start again from the first page, while load-more
 * appends. The type value comes from the CommTypeMannager singleton, except in start, and the
 * state value always comes from the statu field set by setType. mDatas is the list the adapter
 * displays, and curPager moves forward only after a non-empty page.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.HelpDetaiActivity;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.CommunityListAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.HelpBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.manager.CommTypeMannager;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommunityListFragment extends BaseFragment{


	/**
	 * Filled in by CommunityListFragment_ViewBinding and set back to null by its unbind, which is
	 * why the callbacks check it for null.
	 */
	RecyclerWrapView mRec;
	private CommunityListAdapter mAdapter;
	/**
	 * The same list object is handed to the adapter, so clearing it or adding to it and then
	 * calling notifyDataChange updates the screen; the click handler indexes into it by adapter
	 * position.
	 */
	private ArrayList<HelpBean> mDatas;
	Unbinder unbinder;
	private NewsTypeBean mTypeBean;

	public int getType() {
		return type;
	}

	/**
	 * loadNews reads only statu from here; its type filter comes from whoever calls it.
	 */
	public void setType(int type, int statu) {
		this.type = type;
		this.statu = statu;
	}

	private int type;
	private int statu;

	private List<NewsBean> topNews;
	private OnFreshListener freshListener;


	public List<NewsBean> getTopNews() {
		return topNews;
	}

	public void setFreshListener(OnFreshListener freshListener) {
		this.freshListener = freshListener;
	}

	/**
	 * Does nothing when no listener has been set; otherwise hands over topNews, which this class
	 * only ever creates as an empty list.
	 */
	public void fresh() {
		if (freshListener != null)freshListener.onfresh(topNews);
	}

	public boolean visibleToUser;

	/**
	 * Each time the fragment becomes visible, curPager and mDatas are reset and the first page is
	 * requested.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.visibleToUser = isVisibleToUser;
		// Hiding the fragment clears nothing, so the old items stay in place until it is shown
		// again.
		if (isVisibleToUser){
			curPager = 0;
			if (mDatas != null) mDatas.clear();
			if (mRec != null) mRec.notifyDataChange();
			loadNews( CommTypeMannager.getInstance().getType(),  CommTypeMannager.getInstance().getStatu());
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_news;
	}

	@Override
	protected void initData() {
		mRec.setLayoutManager(new LinearLayoutManager(mActivity));
		topNews = new ArrayList<>();
		mDatas = new ArrayList<>();
		// A tap opens HelpDetaiActivity with the HelpBean at the tapped position.
		mAdapter = new CommunityListAdapter(mDatas, new AdapterListenerImp<HelpBean>(){
			@Override
			public void onItemClick(BaseRecAdapter.BaseHolder<HelpBean> holder, int pos) {
				HelpBean bean = mDatas.get(pos);
				mActivity.startActivityWithData(bean,HelpDetaiActivity.class);
			}
		});
		mRec.setAdapter(mAdapter);
		mRec.setLoadListener(new RefreshLoadListener() {
			@Override public void upload() {
				// Loading more passes the same type and state from CommTypeMannager as the first
				// page, so later pages keep the same filter.
				loadNews(CommTypeMannager.getInstance().getType(), CommTypeMannager.getInstance().getStatu());
			}
			// Refresh drops the shown items at once and asks for page 0 again with the current
			// CommTypeMannager values.
			@Override public void refresh() {
				curPager = 0;
				mDatas.clear();
				mRec.notifyDataChange();

				int type = CommTypeMannager.getInstance().getType();
				int statu =  CommTypeMannager.getInstance().getStatu();
				loadNews(type,statu);
			}
		});
	}


	public void start(int type, int statu) {
		loadNews( type, statu);

	}

	// The state filter is taken from the field set by setType, not from the argument.
	private void loadNews(int type, int statu) {


		final HashMap<String, String> map = new HashMap<>();

		// Two request shapes. If type is above zero, the map gets appuserId, page and type, plus
		// state when statu is above zero; for example type=3, statu=0 gives {appuserId, page,
		// type="3"}. Otherwise only page is sent, and statu goes under the "type" key, so type=0,
		// statu=2 gives {page, type="2"}.
		if (type > 0){
			map.put("appuserId", UserManager.getUserId());
			map.put("page",getLoadpager());
			map.put("type",type+"");
			if (CommunityListFragment.this.statu > 0){
				map.put("state",CommunityListFragment.this.statu+"");
			}
		}else {
			map.put("page",getLoadpager());
			if (CommunityListFragment.this.statu > 0){
				map.put("type",CommunityListFragment.this.statu+"");
			}
		}


		HttpUtls.getInstance(mActivity).post("https://app1.media-api.example/bingcheng/frontAPI/achieveCommunityHelpList", map, new HttpUtls.RealCallback(){
			@Override
			public void onResponse(Call call, String json) {
				super.onResponse(call, json);
				final NetBean<List<HelpBean>> result = new Gson().fromJson(json, new TypeToken<NetBean<List<HelpBean>>>() {
				}.getType());
				// A null parse result returns before stopRefresh is called.
				if (result == null)return;
				List<HelpBean> list = result.getInfo();
				if (list == null) list = new ArrayList<>();
				// Only the first item of page 0 gets display type 1; items from later pages keep
				// whatever display type Gson gave them.
				if (curPager == 0 && !list.isEmpty()){
					list.get(0).setDisplayType(1);
				}
				if (mDatas == null)mDatas = new ArrayList<>();
				mDatas.addAll(list);
				if (mRec != null){
					if (!list.isEmpty())mRec.notifyDataChange();
					// stopRefresh gets the page number from before the increment: a first page of
					// ten items calls stopRefresh(0, false) and then sets curPager to 1. An empty
					// page leaves curPager as it is, so the next load-more asks for the same page
					// again.
					mRec.stopRefresh(curPager, false);
					if (!list.isEmpty()) { curPager++;}
				}
			}

			@Override
			public void onFailure(Call call, Exception e) {
				super.onFailure(call, e);
				// A failure leaves curPager unchanged, so the next attempt asks for the same page.
				if (mRec != null) mRec.stopRefresh(curPager, false);
			}
		});
	}

	/**
	 * Callback that fresh() uses to pass on the topNews list.
	 */
	public interface OnFreshListener {
		void onfresh(List<NewsBean> news);
	}


}
