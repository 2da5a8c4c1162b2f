/*
 * Pages through the questions posted to getUrl, which subclasses override to list a different set.
 * Refresh resets curPager and reloads page 1, and load-more asks for the next page. Each answer is
 * added to dataList, which backs the adapter. curPager advances only after a non-empty page, so
 * the page numbers sent to the server stay in step with what is shown.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.PolityAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.QuestionBean;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 问政列表: the common questions, paged. A tap opens the question in WebQuestionActivity.
 */
public class QuestionListActivity extends BaseActivity {
    ImageView titleLeft;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIcon;
    ConstraintLayout title;
    RecyclerWrapView rec;
    private ArrayList<QuestionBean> dataList;

    @Override
    protected int getLayoutId() {
        // Shares the layout that OrgListActivity uses, which holds the rec list.
        return R.layout.activity_org_list;
    }

    /**
     * The list this screen pages through.
     */
    protected String getUrl() {
        return "https://app1.tvstation.example/frontAPI/achieveCommonQuestionList";
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("问政列表");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        dataList = new ArrayList<>();
        rec.setAdapter(new PolityAdapter(dataList, new BaseRecAdapter.AdapterListener<QuestionBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {
                // position is used as an index into dataList, and the tapped QuestionBean becomes
                // the next screen's data.
                startActivityWithData(dataList.get(position), WebQuestionActivity.class);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<QuestionBean> holder, int position) {
            }
        }));
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // curPager is reset before loading, so getLoadpager sends "1" and the answer
                // replaces the old rows.
                curPager = 0;
                loadData();
            }
        });
        rec.startFresh();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // The page is one-based: curPager 0 is sent as "1", and curPager 2 as "3".
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post(getUrl(), params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<QuestionBean>> netBean = new Gson().fromJson(json, new TypeToken<NetBean<List<QuestionBean>>>() {
                }.getType());
                // A null body or null info is treated as an empty page.
                List<QuestionBean> info = netBean == null || netBean.getInfo() == null ? new ArrayList<QuestionBean>() : netBean.getInfo();
                // Only the first page replaces the list; later pages are appended.
                if (curPager == 0) dataList.clear();
                dataList.addAll(info);
                rec.notifyDataChange();
                // Called before the increment, so it receives the index of the page just loaded;
                // an empty page is reported as the end.
                rec.stopRefresh(curPager, info.isEmpty());
                // Example: after pages 1 and 2 load, curPager is 2. An empty page 3 leaves it at
                // 2, so the next load-more asks for page 3 again.
                if (!info.isEmpty()) curPager++;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A failed load is reported like an empty one and leaves curPager unchanged, so a
                // retry requests the same page.
                rec.stopRefresh(curPager, true);
            }
        });
    }
}
