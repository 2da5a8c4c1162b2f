/*
 * Sets up the list over dataList, turns load-more off and starts a refresh. Each refresh posts an
 * empty form to the unit-list endpoint and replaces the whole list with the answer. A tapped row
 * finishes the screen with that OrgBean as the result.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.OrgAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.OrgBean;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Lists the accepting organisations. Tapping one returns it to the caller under extra "org" with
 * result code 200, as AskingListActivity does for question types.
 */
public class OrgListActivity extends BaseActivity {
    private ArrayList<OrgBean> dataList;
    private RecyclerWrapView rec;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_list;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("受理单位");
        rec = findViewById(R.id.rec);
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        dataList = new ArrayList<>();
        // The adapter is given dataList itself, and loadData refills that same list in place
        // before notifying rec.
        rec.setAdapter(new OrgAdapter(dataList, new BaseRecAdapter.AdapterListener<OrgBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<OrgBean> holder, int position) {
                // position is used directly as an index into dataList.
                setResult(200, new Intent().putExtra("org", dataList.get(position)));
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<OrgBean> holder, int position) {
            }
        }));
        // Only refresh loads data; upload stays empty, and the request carries no page number.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
            }

            @Override
            public void refresh() {
                loadData();
            }
        });
        // Starts the first load; the list stays empty until the answer arrives.
        rec.startFresh();
    }

    private void loadData() {
        HttpUtls.getInstance(mActivity).post("https://app1.service.example/bingcheng/frontAPI/achieveAcceptUnitList", new HashMap<String, String>(), new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);
                NetBean<List<OrgBean>> netBean = new Gson().fromJson(json, new TypeToken<NetBean<List<OrgBean>>>() {
                }.getType());
                // Clearing before adding means a refresh never duplicates rows. A null body or
                // null info leaves the list empty.
                dataList.clear();
                if (netBean != null && netBean.getInfo() != null) dataList.addAll(netBean.getInfo());
                rec.notifyDataChange();
                // Called with page 0 and true after both success and failure, since no further
                // page is ever requested.
                rec.stopRefresh(0, true);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the old rows stay; only the refresh state is stopped.
                rec.stopRefresh(0, true);
            }
        });
    }
}
