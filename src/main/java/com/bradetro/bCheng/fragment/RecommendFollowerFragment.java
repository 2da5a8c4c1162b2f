/*
 * Lists recommended users, opens a user's page on tap and toggles following from a button in each
 * row. A refresh resets the inherited curPager, clears mUsers and calls loadData, and upload calls
 * loadData again without clearing. loadData's callback appends the page and tells the view whether
 * the list has ended. follow changes one entry's attention state on the server and, on a 200
 * result, in the shared mUsers list before redrawing. onUserChange restarts the refresh after a
 * user change.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.FollowerActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.FollowRecommendAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 关注—推荐关注
 */

public class RecommendFollowerFragment extends BaseFragment {
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    private ArrayList<Follower> mUsers;
    private FollowRecommendAdapter mAdapter;
    private int mTargetState;

    @Override
    protected void initData() {
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity,0.5f,0f));
        mUsers = new ArrayList<>();
        mAdapter = new FollowRecommendAdapter(mUsers, new BaseRecAdapter.AdapterListener<Follower>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int pos) {
                mActivity.startActivityWithData(
                        mUsers.get(pos),
                        FollowerActivity.class
                );
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Follower> holder, int pos) {

            }
        });
        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row position is read from the R.id.tag tag of the clicked view, so the
                // adapter has to store an Integer there for each button.
                Integer pos = (Integer) view.getTag(R.id.tag);
                follow(pos);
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
                curPager=0;
                mUsers.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void follow(int pos) {
        final Follower follower = mUsers.get(pos);
        // When the login check fails, the method returns with no request and no state change.
        if (!UserManager.isLoginOr2login()) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("appuserId", UserManager.getUserId());
        // State 1 maps to 2, and any other value, such as 0 or 2, maps to 1.
        if (follower.getAttentionState() == 1) {//已经关注，取消
            mTargetState = 2;
        } else {
            mTargetState = 1;
        }
        // A final copy lets the callback apply the state chosen for this click even if a later
        // click has already overwritten mTargetState.
        final int targetState = mTargetState;
        param.put("state", mTargetState + "");
        param.put("attentionId", follower.getAppuserId() + "");
        HttpUtls.getInstance(mFragment).post("https://app1.tvstation.example/app/frontAPI/attentionAppuser", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call,String result) {
                super.onResponse(call,result);
                NetBean netBean=new Gson().fromJson(result,NetBean.class);
                // The server message is shown whatever the result code.
                MyApplication.show(netBean.getMessage());
                if (netBean.getResult()==200){
                    //handle success
                    follower.setAttentionState(targetState);
                    mRec.notifyDataChange();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(mActivity.getString(R.string.handle_faild));
            }
        });
    }

    private void loadData() {
        Map<String,String> map=new HashMap<>();
        map.put("page",getLoadpager());
        map.put("appuserId",UserManager.getUserId());
        HttpUtls.getInstance(mFragment).post("https://app1.tvstation.example/app/frontAPI/achieveRecommendAttentionList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String result) {
                super.onResponse(call, result);
                NetBean<List<Follower>> netBean=new Gson().fromJson(result,new TypeToken<NetBean<List<Follower>>>(){}.getType());
                List<Follower> list=netBean.getInfo();
                // A null info list adds nothing, leaves curPager unchanged and is reported to the
                // view as the end, the same as an empty page.
                if (list!=null){
                    mUsers.addAll(list);
                    mRec.notifyDataChange();
                    if (!list.isEmpty()) {
                        // Unlike the radio list, curPager advances before stopRefresh sees it; for
                        // example, a first page of 10 items moves it from 0 to 1, then
                        // stopRefresh(1, false) runs.
                        curPager++;
                    }
                }
                mRec.stopRefresh(curPager,list==null || list.isEmpty());
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request is reported to the view with the end flag set.
                mRec.stopRefresh(curPager,true);
            }
        });
    }

    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
        // mRec is null while the view is unbound, and then the refresh is skipped.
        if (mRec!=null) {
            mRec.startFresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_follower;
    }

}
