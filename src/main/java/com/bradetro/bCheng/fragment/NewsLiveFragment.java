/*
 * Shows a paged, pull-to-refresh list of live items fetched from a remote endpoint, and sends a
 * tapped item to a toast, a native player or a web page depending on its status and flag values.
 * initData builds the adapter over mDatas, installs the refresh/load-more listener and starts a
 * refresh, and both listener paths end in loadData. loadData appends each successful page to
 * mDatas and advances curPager only when the page was non-empty. A network-state listener
 * registered at the end of initData reloads when the connection becomes wifi or mobile, and
 * onDestroyView unregisters it.
 */
package com.bradetro.bCheng.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.LivePlayLandPortActivity;
import com.bradetro.bCheng.activity.WebLive2Activity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.LiveAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.LiveBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.receiver.NetReceiver;
import com.bradetro.bCheng.receiver.NetworkStateHelper;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewsLiveFragment extends BaseFragment {
    /**
     * Kept in a field so the exact instance registered in initData can be unregistered in
     * onDestroyView.
     */
    private NetReceiver.IOnNetworkStateChangedListener mNetListener;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    private LiveAdapter mAdapter;
    /**
     * Passed to the adapter, and click handlers index into it by adapter position, so it must stay
     * in step with what the list shows.
     */
    private ArrayList<LiveBean> mDatas;
    private NewsTypeBean mTypeBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_live;
    }

    @Override
    protected void initData() {
        // The fragment must be created with an argument bundle; without one getArguments() returns
        // null and this line throws.
        mTypeBean = (NewsTypeBean) getArguments().getSerializable("data");

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new LiveAdapter(mDatas, new BaseRecAdapter.AdapterListener<LiveBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LiveBean> holder, int position) {
                LiveBean currentNews = mDatas.get(position);
                LiveBean item=mDatas.get(position);
                // Status 0 shows a toast and returns early, so the read state below is not touched
                // for such items.
                if (item.getStatus() == 0) {
                    MyApplication.show("直播暂未开始");
                    return;
                } else {
                    // Flag 1 opens the native player unless status is 2 and isPlayback is 2, which
                    // only toasts. For example, status 2 with isPlayback 1 still opens the player.
                    // Any other flag goes to the web activity.
                    if (item.getFlag() == 1) {
                        if (item.getStatus() == 2 && item.getIsPlayback() == 2) {
                            MyApplication.show("该直播已结束");
                        } else {
                            Intent intent = new Intent(mActivity, LivePlayLandPortActivity.class);
                            intent.putExtra("data", item);
                            startActivity(intent);
                        }

                    } else {
                        mActivity.startActivityWithData(currentNews, WebLive2Activity.class);
                    }
                }
                // Reached for every non-zero status, including the toast-only case, but only
                // logged-in users get the item marked read.
                if (UserManager.isLogin()) {
                    currentNews.setReadState(1);
                }
                mRec.notifyDataChange();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LiveBean> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting the page to 0 and clearing the list first makes the first page replace
                // old rows rather than append to them.
                curPager = 0;
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();
        mNetListener = new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToWifi() {
                loadData();
            }

            @Override
            public void onChangeToMobile() {
                // getString needs the fragment attached, and this callback can arrive while it is
                // detached; loadData still runs either way.
                if (isAdded()) {
                    MyApplication.show(getString(R.string.net_mobile_unavailable));
                }
                loadData();
            }

            @Override
            public void onDisconnected() {
            }
        };
        NetworkStateHelper.INSTANCE.register(mNetListener);
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // The page value comes from the base class, while this fragment only resets or advances
        // curPager.
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mFragment).post("https://app1.news.example/bingcheng/frontAPI/achieveLiveList", params, new HttpUtls
                .RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<LiveBean>> netBean = new Gson().fromJson(response, new
                        TypeToken<NetBean<List<LiveBean>>>() {
                        }.getType());
                if (netBean == null) {
                    return;
                }
                List<LiveBean> netBeanInfo = netBean.getInfo();
                if (netBeanInfo == null) {
                    netBeanInfo = new ArrayList<>();
                }
                // Only result 200 changes the list; any other code leaves both the list and the
                // refresh indicator as they were.
                if (netBean.getResult() == 200) {
                    // mRec is nulled by the binding's unbind, and a response can arrive after the
                    // view is gone.
                    if (mRec != null) {
                        mDatas.addAll(netBeanInfo);
                        mRec.notifyDataChange();
                        // curPager is reported before it is incremented. A first page of 10 items
                        // gives stopRefresh(0, false) and curPager 1; an empty second page gives
                        // stopRefresh(1, true), and curPager stays 1.
                        mRec.stopRefresh(curPager, netBeanInfo.isEmpty());
                        if (!netBeanInfo.isEmpty()) {
                            curPager += 1;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null) {
                    // A failed request is reported as an empty page at the current page number.
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkStateHelper.INSTANCE.unregister(mNetListener);
    }
}
