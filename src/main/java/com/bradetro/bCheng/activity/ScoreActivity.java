/*
 * Shows the user's total points and a paged list of point records, with a button that opens
 * ScoreGetActivity. initData requests the total once, then builds the list over mDataList and
 * starts a refresh. Refresh resets curPager and empties the list, while load-more appends. Each
 * page comes from a POST with the user id and page value; a non-empty page advances curPager, and
 * stopRefresh is told whether the page was empty. The network callbacks check view fields for null
 * because unbinding clears them.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.ScoreBean;
import com.bradetro.bCheng.bean.ScoreHistory;
import com.bradetro.bCheng.bean.SignBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.ScoreHistoryAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ScoreActivity extends BaseActivity {
    ImageView mTitleLeft;
    TextView mTitleName;
    ConstraintLayout mTitle;
    RecyclerWrapView mRec;
    TextView mEarn;
    TextView mScore;
    private ArrayList<ScoreHistory> mDataList;
    private ScoreHistoryAdapter mAdapter;
    private AlertDialog.Builder mBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public boolean isDarkStatus() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.score));
        // Placeholder until loadScore's response arrives.
        mScore.setText("0积分");
        loadScore();

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        // The adapter is given this list, and every later change is made to it in place and
        // followed by notifyDataChange.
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
                // Example: after two non-empty pages curPager is 2; a pull to refresh sets it back
                // to 0, empties the list and loads again from there.
                curPager = 0;
                mDataList.clear();
                loadData();
            }
        });
        mRec.startFresh();
    }

    private void loadScore() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("https://app.example/app/frontAPI/achievePersonalScore", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<SignBean> netBean = new Gson().fromJson(s, new TypeToken<NetBean<SignBean>>() {
                }.getType());
                SignBean data = netBean.getInfo();
                // mScore is checked because the response may arrive after unbind has nulled the
                // views. A total of 120 shows as "120积分".
                if (data != null && mScore != null) {
                    mScore.setText(String.format("%d积分", data.getAllScore()));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);

            }
        });
    }

    /**
     * Posts the bean's coupon id for the current user and toasts success or the exception message.
     */
    private void exchange(ScoreBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("dataId", bean.getCouponId() + "");
        HttpUtls.getInstance(mActivity).post("https://app.example/app/frontAPI/exchangeCoupon", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                MyApplication.show("兑换成功");
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://app.example/app/frontAPI/achieveScoreRecord", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                NetBean<SignBean> netBean = new Gson().fromJson(s, new TypeToken<NetBean<SignBean>>() {
                }.getType());
                SignBean data = netBean.getInfo();
                if (data != null) {
                    List<ScoreHistory> lists = data.getRecord();
                    if (mRec != null) {
                        // Rows are appended, never replaced, so on-screen order follows load
                        // order; clearing is left to refresh.
                        mDataList.addAll(lists);
                        mRec.notifyDataChange();
                        // Reports the current page and whether it came back empty; the failure
                        // path below reports true.
                        mRec.stopRefresh(curPager, lists.isEmpty());
                    }
                    // Only a non-empty page moves the cursor, so after an empty reply the next
                    // load-more asks for the same page again.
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

    /**
     * Reached through the binding for the earn view only; other ids fall through the switch and do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.earn:
                startActivity(new Intent(mActivity, ScoreGetActivity.class));
                break;
        }
    }
}
