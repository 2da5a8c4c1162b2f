/*
 * Shows a paged list of Follower records for the logged-in user in a RecyclerWrapView, fetching
 * each page by posting the page value and user id to the server. initData wires the adapter, the
 * refresh/load listener and a network-state listener, then starts a refresh. Refresh resets
 * curPager and clears the shared mUsers list before calling loadData, while load-more calls
 * loadData directly. loadData appends results to mUsers, advances curPager only on a non-empty
 * page, and ends the loading state with stopRefresh in every outcome. The network listener
 * registered in initData is unregistered in onDestroyView, so the two calls must stay paired.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.FollowerActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.FollowAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.receiver.NetReceiver;
import com.bradetro.bCheng.receiver.NetworkStateHelper;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CopyrightFragment extends BaseFragment {
    /**
     * Kept in a field so onDestroyView can unregister the same instance that initData registered.
     */
    private NetReceiver.IOnNetworkStateChangedListener mNetListener;

    RecyclerWrapView mRec;
    View findPre;
    /**
     * Backing list shared by reference with FollowAdapter. loadData appends to it and refresh or
     * logout clears it, so the view has to be notified after each change.
     */
    private ArrayList<Follower> mUsers;
    private FollowAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copyright;
    }

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0f));
        mUsers = new ArrayList<>();
        mAdapter = new FollowAdapter(mUsers, new BaseRecAdapter.AdapterListener<Follower>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int position) {
                // position indexes mUsers, the same list the adapter was built on.
                mActivity.startActivityWithData(mUsers.get(position), FollowerActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Follower> holder, int position) {

            }
        });
        mRec.setAdapter(mAdapter);
        // upload is the load-more path: it fetches without clearing and relies on curPager having
        // been advanced by the previous non-empty page.
        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // When logged out nothing is fetched, and the refresh ends with the same true flag
                // that loadData passes when no items came back.
                if (UserManager.isLogin()) {
                    curPager = 0;
                    mUsers.clear();
                    loadData();
                } else {
                    mRec.stopRefresh(curPager, true);
                }
            }
        });
        // Starts the initial refresh once the adapter and load listener are both in place.
        mRec.startFresh();
        // Reloads when the connection switches to Wi-Fi or mobile data, showing a notice first on
        // mobile; disconnection does nothing. These reloads append the next page without resetting
        // curPager.
        mNetListener = new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToWifi() {
                loadData();
            }

            @Override
            public void onChangeToMobile() {
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                loadData();
            }

            @Override
            public void onDisconnected() {

            }
        };
        NetworkStateHelper.INSTANCE.register(mNetListener);
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // The page value comes from getLoadpager. curPager, which tracks paging, only moves after
        // a non-empty response.
        map.put("page", getLoadpager());
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mFragment).post("https://app.example/bingcheng/frontAPI/achieveMyAttentionList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String ata) {
                super.onResponse(call, ata);
                List<Follower> items = ((NetBean<List<Follower>>) new Gson().fromJson(ata, new TypeToken<NetBean<List<Follower>>>() {
                }.getType())).getInfo();
                if (items != null) {
                    mUsers.addAll(items);
                    mRec.notifyDataChange();
                    // Example: starting at curPager 0, a page of 10 followers moves it to 1, so
                    // the next load asks for the following page. An empty page leaves it at 0.
                    if (!items.isEmpty()) {
                        curPager = curPager + 1;
                    }
                }
                // The flag is true when info was null or empty, meaning nothing new arrived.
                mRec.stopRefresh(curPager, items == null || items.isEmpty());
            }

            @Override
            public void onFailure(Call call, Exception msg) {
                super.onFailure(call, msg);
                // A failure ends loading with the same true flag and leaves curPager unchanged, so
                // a retry requests the same page.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        // A null user empties the list and notifies the adapter directly. Any other user starts a
        // refresh, which clears the list and refetches with the new user id.
        if (user == null) {
            mUsers.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mRec.startFresh();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkStateHelper.INSTANCE.unregister(mNetListener);
    }
}
