/*
 * Shows the live-stream list and opens a player screen for the tapped item. Refresh resets
 * curPager and empties the list before fetching. Each non-empty page from the live-list endpoint
 * is appended to the shared list and advances curPager. A network listener registered in initData
 * reloads the list when the connection switches to mobile or Wi-Fi, and is unregistered when the
 * view is destroyed.
 */
package com.bradetro.bCheng.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.LivePlay3Activity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.LiveAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.LiveBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.receiver.NetReceiver;
import com.bradetro.bCheng.receiver.NetworkStateHelper;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 直播列表
 */
public class LiveFragment extends BaseFragment {
    /**
     * Kept in a field so that the same listener instance registered in initData can be
     * unregistered in onDestroyView.
     */
    private NetReceiver.IOnNetworkStateChangedListener mNetListener;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    private LiveAdapter mAdapter;
    private ArrayList<LiveBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();
        // A tap opens the live screen with the tapped item.
        mAdapter = new LiveAdapter(mDatas, new BaseRecAdapter.AdapterListener<LiveBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<LiveBean> holder, int pos) {
                mActivity.startActivityWithData(mDatas.get(pos), LivePlay3Activity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<LiveBean> holder, int pos) {

            }
        }) ;
        mRec.setAdapter(mAdapter);

        // Unlike the lesson lists, setLoadAble is not called here, and upload fetches whatever
        // page curPager now points at.
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                curPager = 0;
                // The data is emptied at once, before page 0 is requested, rather than when the
                // response arrives.
                mDatas.clear();
                loadData();
            }
        });
        mRec.startFresh();

        mNetListener = new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToMobile() {
                // A switch to mobile data shows a notice before reloading.
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                // These reloads neither reset curPager nor clear mDatas, so they append the next
                // page to what is already shown.
                LiveFragment.this.loadData();
            }

            @Override
            public void onChangeToWifi() {
                LiveFragment.this.loadData();
            }

            @Override
            public void onDisconnected() {

            }
        };
        NetworkStateHelper.INSTANCE.register(mNetListener);
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", getLoadpager());

        HttpUtls.getInstance(mFragment).post("https://app.example/bingcheng/frontAPI/achieveLiveList", params, new HttpUtls.RealCallback() {

            @Override
            public void onResponse(Call call, String resp) {
                super.onResponse(call, resp);
                NetBean<List<LiveBean>> data = new Gson().fromJson(resp, new TypeToken<NetBean<List<LiveBean>>>() {
                }.getType());

                // A null parse result is handled like a missing info list.
                List<LiveBean> info = data == null ? null : data.getInfo();
                if (info != null) {
                    mDatas.addAll(info);
                    mRec.notifyDataChange();
                    // curPager advances only after a non-empty page, so an empty page is requested
                    // again on the next load.
                    mRec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty())
                        curPager++;
                } else {
                    // With no info, the refresh stops and reports an empty page, and mDatas is
                    // left as it was.
                    mRec.stopRefresh(curPager, true);
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                mRec.stopRefresh(curPager, true);
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData. The listener calls loadData, which uses mRec,
        // so it must not outlive the view.
        NetworkStateHelper.INSTANCE.unregister(mNetListener);
    }
}
