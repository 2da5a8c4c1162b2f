/*
 * Shows the question types fetched from the server in a pull-to-refresh list and returns the one
 * the user taps to the caller. A refresh resets curPager, clears dataList and calls loadData,
 * whose response appends to the same list the adapter displays. Loading more is switched off with
 * setLoadAble(false), so refresh is the path that fills the list. A tap puts the chosen AskingBean
 * in the result intent under the key org with result code 200 and finishes.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.AskingAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.AskingBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AskingListActivity extends BaseActivity {
    /**
     * Shared by the adapter and loadData; it is changed in place, and the list is then told of the
     * change through notifyDataChange.
     */
    public ArrayList<AskingBean> dataList;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title)
    ConstraintLayout title;
    @BindView(R.id.rec)
    RecyclerWrapView rec;
    @Override
    protected int getLayoutId() {
        // Reuses the org list layout, which supplies the title bar and the rec ids bound above.
        return R.layout.activity_org_list;
    }
    @Override
    protected void initData() {
        super.initData();
        initTop("问政类型");
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        dataList = new ArrayList<>();
        AskingAdapter adapter = new AskingAdapter(dataList, new BaseRecAdapter.AdapterListener<AskingBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<AskingBean> holder, int position) {
                Intent intent = new Intent();
                // The result key org and code 200 must match what the calling activity reads.
                intent.putExtra("org",dataList.get(position));
                setResult(200,intent);
                finish();
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<AskingBean> holder, int position) {
            }
        });
        rec.setAdapter(adapter);

        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Resetting the counter and clearing the list before loading keeps a refresh from
                // appending to old items.
                curPager = 0;
                dataList.clear();
                loadData();
            }
        });

        // Called after the adapter and listener are set, so the first load can use both.
        rec.startFresh();
    }
    private void loadData() {

        // No page or filter parameters are sent, so curPager only feeds stopRefresh and does not
        // choose what the server returns.
        HashMap<String,String> params = new HashMap<>();

        HttpUtls.getInstance(mActivity).post("https://app1.service.example/bingcheng/frontAPI/achieveQuestionTypeList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String json) {
                super.onResponse(call, json);

                NetBean<List<AskingBean>> netBean = new Gson().fromJson(json, new TypeToken<NetBean<List<AskingBean>>>() {
                }.getType());

                // Gson returns null for an empty body; the list is then left unchanged and only
                // the refresh is ended.
                if (netBean!=null){

                    List<AskingBean> info = netBean.getInfo();
                    dataList.addAll(info);
                    rec.notifyDataChange();

                    // The second argument is true when this response brought no items; curPager
                    // advances only for a non-empty response.
                    rec.stopRefresh(curPager,info.isEmpty());
                    if (!info.isEmpty()){
                        curPager++;
                    }
                } else {
                    rec.stopRefresh(curPager,dataList.isEmpty());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // On failure the list is kept and the refresh ends, reporting whether anything is
                // shown.
                rec.stopRefresh(curPager,dataList.isEmpty());
            }
        });

    }


}
