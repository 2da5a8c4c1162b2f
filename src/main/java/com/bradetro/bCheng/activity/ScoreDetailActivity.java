/*
 * Shows the paged point records together with an arc of how much of the earned points remain.
 * initData sets up the list over mDataList and starts a refresh. Refresh only resets curPager, and
 * the first-page response then clears the list and redraws the arc from the earned and used
 * totals. Later pages append and advance curPager only when non-empty, and failures end the
 * loading state.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.ScoreHistory;
import com.bradetro.bCheng.bean.SignBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.ArcPercentView;
import com.bradetro.bCheng.views.ScoreHistoryAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ScoreDetailActivity extends BaseActivity {

    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    ArcPercentView mPercent;
    RecyclerWrapView mRec;
    private ArrayList<ScoreHistory> mDataList;
    private ScoreHistoryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.score_detail));

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDataList = new ArrayList<>();

        mAdapter = new ScoreHistoryAdapter(mDataList, new BaseRecAdapter.AdapterListener<ScoreHistory>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ScoreHistory> baseHolder, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ScoreHistory> baseHolder, int position) {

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
                // Unlike ScoreActivity, the list is not emptied here; the response does it when
                // curPager is 0, so old rows stay on screen until new data arrives.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();

    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://app.example/app/frontAPI/achieveScoreRecord", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<SignBean> signbean = new Gson().fromJson(s, new TypeToken<NetBean<SignBean>>() {
                }.getType());
                SignBean signBean = signbean.getInfo();
                // mRec is null once unbind has run, so late responses are dropped.
                if (signBean != null && mRec != null) {
                    List<ScoreHistory> lists = signBean.getRecord();
                    // Only the first page replaces the rows and recomputes the arc; later pages
                    // only append.
                    if (curPager == 0) {
                        mDataList.clear();
                        // Remaining points are earned minus used: get 200 and use 50 gives 150,
                        // shown as "剩余150".
                        int totoal = signBean.getGet() - signBean.getUse();
                        mPercent.setText(String.format("剩余%d", totoal));
                        // Fraction of earned points left: 150 / 200 gives 0.75. Converting to
                        // float first keeps integer division from truncating it to 0, and a get of
                        // 0 yields 0 instead of dividing by zero.
                        float per = signBean.getGet() == 0 ? 0f : Float.valueOf(totoal) / signBean.getGet();
                        mPercent.setPercent(per);
                    }
                    mDataList.addAll(lists);
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, lists.isEmpty());
                    // Only a non-empty page advances curPager, so the next load-more repeats the
                    // request for the same page.
                    if (!lists.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (mRec != null) {
                    mRec.stopRefresh(curPager, true);
                }

            }
        });
    }
}
