/*
 * Lists the current user's news items in a pull-to-refresh, load-more list and opens each one in a
 * web or video screen according to its type. A refresh resets the page counter to zero, and
 * loadNews posts the user id and page. The response replaces the list on page 0 or appends to it
 * otherwise, and the counter moves on only when a page returned items. The title bar's right icon
 * opens BrokeActivity to write a new report.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 我的爆料
 */
public class BrokeListActivity extends BaseActivity {

    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.rec)
    RecyclerWrapView mRec;
    /**
     * Backing list shared with the adapter; loadNews changes it and then calls notifyDataChange.
     */
    private ArrayList<NewsBean> mDatas;
    private NewsAdapter mAdapter;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broke_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, after the base class's own handling.
        titleLeft.setVisibility(View.GONE);
        titleRightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("我的爆料",R.drawable.broke_icon_edit);
        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new SimpleItemDecoration(mActivity));
        mDatas = new ArrayList<>();
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean news = mDatas.get(position);
                // Items whose outType is neither 1 nor 2 open nothing.
                if (news.getOutType() == 1) { //文章
                    mActivity.startActivityWithData(news, WebActivity.class);
                } else if (news.getOutType() == 2) { //视频
                    mActivity.startActivityWithData(news, WebVideoActivity.class);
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
                // Page 0 makes the next response replace the list rather than add to it.
                curPager = 0;
                loadNews();
            }
        });

        mRec.startFresh();
    }

    private void loadNews() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());

        HttpUtls.getInstance(mActivity).post("https://app1.news.example/bingcheng/frontAPI/achieveMyRelease", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<NewsBean>> s = new Gson().fromJson(response, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                List<NewsBean> news = s.getInfo();

                // The list is cleared only when a response arrives, so old items stay visible
                // while a refresh is under way.
                if (curPager == 0) mDatas.clear();
                if (news != null) {
                    mDatas.addAll(news);
                }
                mRec.notifyDataChange();
                // An empty or missing page ends loading: after pages 0 and 1 return items curPager
                // is 2, and if page 2 returns none it stays at 2 and stopRefresh is told there is
                // no more.
                boolean noMore = news == null || news.isEmpty();
                mRec.stopRefresh(curPager, noMore);
                if(!noMore)curPager++;
            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);
                // A failure is reported as no more data, and the counter is left as it was.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    @OnClick(R.id.title_right_icon)
    public void onViewClicked() {
        mActivity.startActivity(new Intent(mActivity,BrokeActivity.class));
    }
}
