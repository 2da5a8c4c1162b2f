/*
 * Lists Follower entries in the same layout and FollowAdapter as FollowActivity, titled with the
 * fans string and filled by a different list request. initData builds the list and the
 * refresh/load-more listener, then starts a refresh. Each reply clears mUsers on page 0, appends
 * the page and moves curPager on only when the page had items. A row tap opens FollowerActivity
 * for that Follower. The row's follow button posts the flipped attention state and writes it back
 * to that row only on a 200 result.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.FollowAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

public class FollowByActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    private ArrayList<Follower> mUsers;
    private FollowAdapter mAdapter;
    /**
     * Every follow call overwrites this field; reply callbacks work from their own copy instead.
     */
    private int mTargetState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.mine_fans));


        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0f));
        mUsers = new ArrayList<>();
        mAdapter = new FollowAdapter(mUsers, new BaseRecAdapter.AdapterListener<Follower>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int pos) {
                // pos indexes mUsers directly; FollowerActivity receives the Follower object and
                // fetches its details by getAppuserId.
                startActivityWithData(mUsers.get(pos), FollowerActivity.class);
            }
            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Follower> holder, int pos) {

            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is unboxed from the view's R.id.tag Integer; a null tag throws
                // NullPointerException and a non-Integer tag throws ClassCastException.
                int pos = (int) view.getTag(R.id.tag);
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
                // Back to page 0, so the next reply clears mUsers first; the current rows stay
                // visible until it arrives.
                curPager = 0;
                loadData();
            }
        });

        // The first load starts only after the adapter and the load listener are set.
        mRec.startFresh();
    }

    private void follow(int pos) {
        final Follower oldFollow = mUsers.get(pos);
        // With no logged-in user the tap sends nothing.
        if (UserManager.isLoginOr2login()) {
            HashMap<String, String> param = new HashMap<>();
            param.put("appuserId", UserManager.getUserId());
            // A state of 1 is sent as 2, and any other value, such as 0 or 2, is sent as 1.
            if (oldFollow.getAttentionState() == 1) {
                mTargetState = 2;
            } else {
                mTargetState = 1;
            }
            final int targetState = mTargetState;
            param.put("state", "" + targetState);//状态（1：关注，2：取消关注）
            param.put("attentionId", oldFollow.getAppuserId() + "");


            HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/attentionAppuser", param, new HttpUtls.RealCallback() {
                @Override
                public void onResponse(Call call, String response) {
                    super.onResponse(call, response);
                    NetBean o = new Gson().fromJson(response, NetBean.class);
                    MyApplication.show(o.getMessage());
                    // A non-200 result only shows the server message; the row keeps its previous
                    // state.
                    if (o.getResult() == 200) {
                        // The value applied is the one sent with this request.
                        oldFollow.setAttentionState(targetState);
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
    }

    private void loadData() {
        //载入用户被关注的用户列表  （返回List<Follower>）
        HashMap<String, String> param = new HashMap<>();
        param.put("page", getLoadpager());

        param.put("appuserId", UserManager.getUserId());


        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/achieveAttentionMeList", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                LogUtils.w(response);
                NetBean<List<Follower>> o = new Gson().fromJson(response, new TypeToken<NetBean<List<Follower>>>() {
                }.getType());
                List<Follower> info = o.getInfo();
                // The clear happens on reply, so a page-0 reply with no items still empties the
                // list.
                if (curPager == 0) {
                    mUsers.clear();
                }
                if (info != null) {
                    mUsers.addAll(info);
                    mRec.notifyDataChange();
                    // The second argument is true for an empty page; a 10-item page at curPager 0
                    // calls stopRefresh(0, false) and leaves curPager at 1.
                    mRec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A reply without a list ends the refresh with true, as an empty page does,
                    // and curPager stays put.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // curPager is not advanced on failure, so retrying requests the same page.
                mRec.stopRefresh(curPager, true);

            }
        });
    }
}
