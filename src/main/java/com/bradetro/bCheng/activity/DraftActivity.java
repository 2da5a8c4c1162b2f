/*
 * Lists saved drafts and opens UploadActivity with the one the user taps. Drafts are kept as one
 * JSON array in the cache preferences under "user_draft". Each refresh parses the whole array with
 * Gson and replaces the rows. The refresh listener is the only place drafts are read, and initData
 * ends by calling startFresh on the list.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.DraftAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.DraftBean;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DraftActivity extends BaseActivity {

    @BindView(R.id.rec)
    RecyclerWrapView rec;
    public DraftAdapter adapter;
    public ArrayList<DraftBean> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft;
    }


    @Override
    protected void initData() {
        super.initData();
        initTop("草稿箱");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        datas = new ArrayList<>();
        adapter = new DraftAdapter(datas, new BaseRecAdapter.AdapterListener<DraftBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<DraftBean> holder, int pos) {
                // The draft at the tapped position goes to UploadActivity as the "data" extra.
                Intent intent = new Intent(mActivity,UploadActivity.class);
                intent.putExtra("data",datas.get(pos));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<DraftBean> holder, int pos) {
            }
        });
        rec.setAdapter(adapter);
        // Paging is off because every draft comes from one stored array, so there is nothing to
        // page through.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                loadDrafts();
            }
            @Override
            public void upload() {
            }
        });
        rec.startFresh();
    }

    private void loadDrafts() {
        String drafts = SPUtils.getCacheSp().getString("user_draft", "");
        Gson gson = new Gson();
        // The TypeToken supplies the generic List<DraftBean> type, which Gson cannot get from a
        // plain class literal.
        List<DraftBean> list = gson.fromJson(drafts, new TypeToken<List<DraftBean>>() {
        }.getType());
        // When parsing yields null, the old rows are kept. stopRefresh still runs, so the refresh
        // is ended either way.
        if(list!=null){
            datas.clear();
            datas.addAll(list);
            rec.notifyDataChange();
        }
        rec.stopRefresh(curPager,datas.isEmpty());
    }

}
