/*
 * Shows one user's profile header above a paged list of grouped items, starting from the Follower
 * passed in as mData. initData sizes and fills the collapsing header, swaps the full info block
 * for a compact title past half collapse, and sets up the list and refresh listener before
 * starting a refresh. Each load posts the viewed user's id and the page. A page-0 reply may
 * replace mData and the header, and every reply flattens its groups into mDataList. The follow
 * button posts the flipped attention state for mData and repaints it through freshState on
 * success.
 */
package com.bradetro.bCheng.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.HistoryAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.FollowResultBean;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.HistoryBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.FollowView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class FollowerActivity extends BaseActivity<Follower> {
    @BindView(R.id.left)
    ImageView mLeft;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.follow)
    FollowView mFollow;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.des)
    TextView mDes;
    @BindView(R.id.info)
    View info;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    private ArrayList<NewsBean> mDataList;
    private HistoryAdapter mAdapter;
    /**
     * Target attention state of the latest follow call; the reply callback reads this field when
     * it arrives.
     */
    private int mTargetState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follower;
    }

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();

        // The header is as wide as the screen and 0.65 of that tall: a width of 1080 gives
        // (int)(1080 * 0.65) = 702.
        ViewGroup.LayoutParams layoutParams = mAppbar.getLayoutParams();
        layoutParams.width = UIUtils.getWidth(mActivity);
        layoutParams.height = (int) (layoutParams.width * 0.65);
        mAppbar.setLayoutParams(layoutParams);

        // mData is dereferenced here, so it must already hold the Follower; these values show
        // until a page-0 reply replaces them.
        name.setText(mData.getNickname());
        nameTitle.setText(mData.getNickname());
        mDes.setText(mData.getMood());
        Glide.with(mActivity).load(mData.getPhoto()).apply(new RequestOptions().circleCrop()).into(mIcon);

        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the vertical offset, 0 when expanded and down to minus getTotalScrollRange
                // when fully collapsed; past half, for example offset -350 of a range of 600
                // (0.58), the info block hides and the title name shows.
                if ((Math.abs(i) * 1.0f / mAppbar.getTotalScrollRange()) > 0.5) {
                    // Checking the current visibility first makes the swap happen once per
                    // crossing, not on every offset callback.
                    if (info.getVisibility() == View.VISIBLE) {
                        info.setVisibility(View.GONE);
                        nameTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (info.getVisibility() == View.GONE) {
                        info.setVisibility(View.VISIBLE);
                        nameTitle.setVisibility(View.GONE);
                    }
                }
            }
        });

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity) {
            @Override
            public boolean isNeedtoDraw(int position) {
                return super.isNeedtoDraw(position);
            }
        });
        mDataList = new ArrayList<>();
        mAdapter = new HistoryAdapter(mDataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {
                NewsBean bean = mDataList.get(pos);
                // outType picks the target: 1 WebActivity, 2 opens linkUrl through OpenFileUtils,
                // 3 WebVoteActivity, 4 VoteActivity; any other value does nothing.
                if (bean.getOutType() == 1) {
                    mActivity.startActivityWithData(bean, WebActivity.class);
                } else if (bean.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity, bean.getLinkUrl());
                } else if (bean.getOutType() == 3) {
                    mActivity.startActivityWithData(bean, WebVoteActivity.class);
                } else if (bean.getOutType() == 4) {
                    mActivity.startActivityWithData(bean, VoteActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int pos) {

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
                curPager = 0;
                // Rows are cleared before the request because the reply only appends; the list
                // stays empty until page 0 returns.
                mDataList.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void freshState() {
        // A state of 1 maps to FollowView state 0 and anything else to 1, so the two numberings
        // differ.
        if (mData.getAttentionState() == 1) {
            mFollow.setState(0);
        } else {
            mFollow.setState(1);
        }
    }

    private void loadData() {
        HashMap<String, String> param = new HashMap<>();
        // attentionId names the user being viewed and appuserId the signed-in user; the reply's
        // attentionState is read on page 0.
        param.put("attentionId", mData.getAppuserId() + "");
        param.put("page", getLoadpager());
        param.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/achieveTheAttentionInfo", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String resout) {
                super.onResponse(call, resout);
                NetBean<FollowResultBean> result = new Gson().fromJson(resout, new TypeToken<NetBean<FollowResultBean>>() {
                }.getType());
                if (result.getInfo() != null) {
                    // mData is replaced by the server's user only on the first page.
                    // Only page 0 refreshes the header. The attention state comes from the outer
                    // info, not from the user object.
                    if (curPager == 0 && result.getInfo().getUser() != null) {
                        mData = result.getInfo().getUser();
                        mData.setAttentionState(result.getInfo().getAttentionState());
                        name.setText(mData.getNickname());
                        nameTitle.setText(mData.getNickname());
                        mDes.setText(mData.getMood());
                        Glide.with(mActivity).load(mData.getPhoto()).apply(new RequestOptions().circleCrop()).into(mIcon);
                        freshState();
                    }
                    // Each HistoryBean becomes a NewsBean carrying it as extra data, followed by
                    // that group's items, so groups of 3 and 1 items add 6 rows.
                    List<HistoryBean> dateList = result.getInfo().getDateList();
                    for (int i = 0; i < dateList.size(); i++) {
                        NewsBean newsBean = new NewsBean();
                        newsBean.setExtraData(dateList.get(i));
                        mDataList.add(newsBean);
                        mDataList.addAll(dateList.get(i).getList());
                    }
                    // unbind sets mRec to null, so this guard skips the list update for a reply
                    // that arrives after the views are released.
                    if (mRec != null) {
                        mRec.notifyDataChange();
                        // curPager counts pages of groups, not rows, and advances only when
                        // dateList had at least one group.
                        mRec.stopRefresh(curPager, dateList.isEmpty());
                        if (!dateList.isEmpty()) {
                            curPager++;
                        }
                    }
                } else {
                    // A reply without info adds no rows and ends the refresh with true, leaving
                    // curPager as it was.
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // curPager is left unchanged, so the next upload asks for the same page.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @OnClick({R.id.left, R.id.follow})
    public void onViewClicked(View view) {
        // left goes back; the follow button sends a request only for a logged-in user.
        switch (view.getId()) {
            case R.id.left:
                onBackPressed();
                break;
            case R.id.follow:
                if (UserManager.isLoginOr2login()) {
                    follow();
                }
                break;
        }
    }

    private void follow() {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuserId", UserManager.getUserId());
        // Toggle: a state of 1 sends 2, and any other value sends 1.
        if (mData.getAttentionState() == 1) {
            mTargetState = 2;
        } else {
            mTargetState = 1;
        }
        param.put("state", "" + mTargetState);//状态（1：关注，2：取消关注）
        param.put("attentionId", mData.getAppuserId() + "");
        HttpUtls.getInstance(mActivity).post("https://api.example/frontAPI/attentionAppuser", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);

                NetBean o = new Gson().fromJson(response, NetBean.class);
                MyApplication.show(o.getMessage());
                // Nothing changes locally before the server answers, so a non-200 result or a
                // failure leaves mData and the button as they were.
                if (o.getResult() == 200) {
                    mData.setAttentionState(mTargetState);
                    freshState();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(getString(R.string.handle_faild));
            }
        });
    }
}
