/*
 * Shows the current user's collected news as a paged list with refresh and load-more. The
 * RecyclerWrapView listener calls loadNews, which posts the user id and page to the same
 * collect-list endpoint as the media list but without a flag field. It then appends the
 * Gson-parsed items to mDatas, the list that NewsAdapter shares. Tapping an item opens it
 * according to its out type.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CollectNewsFragment extends BaseFragment {

    RecyclerWrapView mRec;
    Unbinder unbinder;
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean bean = mDatas.get(position);
                // Out type 1 opens the bean in WebActivity, and 2 passes its link URL to
                // OpenFileUtils.openUrl; other values do nothing.
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                } else if (bean.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity, bean.getLinkUrl());
                }
            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadNews();
            }

            @Override
            public void refresh() {
                // Rows are cleared at once, before the request, so the list is empty while page 0
                // loads.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mFragment).post("https://app1.station.example/bingcheng/frontAPI/achieveMyCollectList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse(call, data);
                NetBean<List<NewsBean>> netBean = new Gson().fromJson(data, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                List<NewsBean> info = netBean.getInfo();
                if (info != null) {
                    mDatas.addAll(info);
                    mRec.notifyDataChange();
                    // The counter moves on only after a page that returned items, so an empty page
                    // leaves it where it was.
                    mRec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A null info list ends loading without notifying the adapter.
                    mRec.stopRefresh(curPager, true);
                }
            }


            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // mRec is null after unbind, so a failure that arrives after the view is gone
                // skips the stop call.
                if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
    }
}
