/*
 * Shows the user's reading history as a paged list: each request returns entries grouped by date,
 * and loadNews flattens them into mDatas as a header item followed by that group's news items. The
 * refresh callback resets curPager and clears mDatas before loading, while upload appends the next
 * page; curPager advances only after a page that returned groups. Tapping an item opens it in a
 * web or video activity chosen by its outType, and the title's right action asks the server to
 * empty the records and then starts a fresh load.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.HistoryAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.HistoryBean;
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

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title)
    ConstraintLayout mTitle;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;

    /**
     * The adapter renders mDatas directly, so every change to the list must be followed by
     * mRec.notifyDataChange.
     */
    private HistoryAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("历史足迹", getResources().getString(R.string.clear_history));
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity) {
            @Override
            public boolean isNeedtoDraw(int pos) {
                return super.isNeedtoDraw(pos);
            }
        });
        // This same list instance is handed to the adapter; refresh clears it in place, because
        // assigning a new list would leave the adapter showing the old one.
        mDatas = new ArrayList<>();
        mAdapter = new HistoryAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean dataBean = mDatas.get(position);
                // outType 1 opens WebActivity, 2 opens WebActivity unless the author's link flag
                // is 1, in which case linkUrl opens externally, 7 opens WebVideoActivity, and any
                // other value does nothing.
                if (dataBean.getOutType() == 1) {
                    mActivity.startActivityWithData(dataBean, WebActivity.class);
                } else if (dataBean.getOutType() == 2) {
                    if (dataBean.getAuthor().getLink()!=1) {
                        mActivity.startActivityWithData(dataBean, WebActivity.class);
                    }else {
                        OpenFileUtils.openUrl(mActivity,dataBean.getLinkUrl());
                    }
                } else if (dataBean.getOutType() == 7) {
                    mActivity.startActivityWithData(dataBean, WebVideoActivity.class);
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
                // Page and list are reset before loading so a refresh rebuilds from the first page
                // instead of appending.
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
        HttpUtls.getInstance(mActivity).post("https://api.example/app/frontAPI/achieveMyReadList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the nested generic type
                // NetBean<List<HistoryBean>>, which Gson needs to build HistoryBean elements.
                NetBean<List<HistoryBean>> bean =
                        gson.fromJson(json, new TypeToken<NetBean<List<HistoryBean>>>() {
                        }.getType());
                List<HistoryBean> lists = bean.getInfo();
                if (lists != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        HistoryBean byDate = lists.get(i);
                        // Empty date groups are skipped so no header appears without items; groups
                        // A with 2 items, B with 0 and C with 1 give headerA, a1, a2, headerC, c1,
                        // five entries.
                        if (!byDate.getList().isEmpty()) {
                            NewsBean extra = new NewsBean();
                            extra.setExtraData(byDate);
                            mDatas.add(extra);
                            mDatas.addAll(byDate.getList());
                        }
                    }
                }
                // Only a null or empty group list ends paging; a page whose groups were all empty
                // still counts as having more.
                boolean noMore = lists == null || lists.isEmpty();
                mRec.notifyDataChange();
                // stopRefresh gets the page number before the increment, the page that was just
                // loaded.
                mRec.stopRefresh(curPager, noMore);
                if (!noMore) {
                    curPager++;
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed request is reported as having no more data, which ends paging for this
                // load.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @OnClick(R.id.title_right)
    public void onViewClicked() {
        // On success the list reloads through startFresh; on failure the exception message is
        // shown as a toast.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("https://api.example/app/frontAPI/emptyReadRecord", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                mRec.startFresh();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
            }
        });
    }
}
