/*
 * Shows a paged list of Follower entries, each with a follow toggle. initData wires the adapter
 * and the refresh/load-more listener, then starts a refresh. Each load posts the page and the user
 * id. The reply clears mUsers on page 0, appends the new entries and moves curPager on only when
 * the page had items. Tapping a row opens FollowerActivity for that Follower. The row's button
 * calls follow, which posts the flipped attention state and writes it back to the row only on a
 * 200 result. mUsers is the list handed to FollowAdapter and is only changed in place (clear,
 * addAll), each time followed by notifyDataChange.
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

public class FollowActivity extends BaseActivity {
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
     * Every follow call overwrites this, so a reply callback must not read it; it uses the copy
     * taken when its request was sent.
     */
    private int mTargetState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.mine_focus));

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity, 0.5f, 0f));
        mUsers = new ArrayList<>();
        mAdapter = new FollowAdapter(mUsers, new BaseRecAdapter.AdapterListener<Follower>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<Follower> holder, int pos) {
                // pos indexes mUsers directly, so it matches only while the adapter shows exactly
                // this list; FollowerActivity gets the Follower itself and loads its page from
                // getAppuserId.
                startActivityWithData(mUsers.get(pos), FollowerActivity.class);
            }
            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<Follower> holder, int pos) {

            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row position comes from the clicked view's R.id.tag; the cast unboxes an
                // Integer, so a missing tag throws NullPointerException and a tag of another type
                // throws ClassCastException.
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
                // Resetting to page 0 makes the next reply clear mUsers before adding, so the old
                // rows stay on screen until the new page arrives.
                curPager = 0;
                loadData();
            }
        });

        // The first load starts only after the adapter and load listener are in place.
        mRec.startFresh();
    }

    private void follow(int pos) {
        final Follower oldFollow = mUsers.get(pos);
        // Without a logged-in user nothing is sent and the row keeps its state.
        if (UserManager.isLoginOr2login()) {
            HashMap<String, String> param = new HashMap<>();
            param.put("appuserId", UserManager.getUserId());
            // Toggle: a current state of 1 sends 2, and any other value (for example 0 or 2) sends
            // 1.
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
                    // Only a 200 result changes the row; any other result, like a failure, just
                    // shows a message and leaves the old state.
                    if (o.getResult() == 200) {
                        // The reply applies the target state captured when this request was sent.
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
        //载入用户关注的用户列表  （返回List<Follower>）
        HashMap<String, String> param = new HashMap<>();
        param.put("page", getLoadpager());

        param.put("appuserId", UserManager.getUserId());


        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/achieveMyAttentionList", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                LogUtils.w(response);
                NetBean<List<Follower>> o = new Gson().fromJson(response, new TypeToken<NetBean<List<Follower>>>() {
                }.getType());
                List<Follower> info = o.getInfo();
                // Clearing here, in the reply, keeps the old list visible during a refresh, but a
                // page-0 reply empties the list even when it brings no items.
                if (curPager == 0) {
                    mUsers.clear();
                }
                if (info != null) {
                    mUsers.addAll(info);
                    mRec.notifyDataChange();
                    // stopRefresh gets true for an empty page, the same flag used for a null list
                    // and for a failure; with curPager 0 and 10 items it gets (0, false) and
                    // curPager becomes 1 for the next upload.
                    mRec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty()) {
                        curPager++;
                    }
                } else {
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // curPager is left unchanged on failure, so the next upload asks for the same page
                // again.
                mRec.stopRefresh(curPager, true);

            }
        });
    }
}
