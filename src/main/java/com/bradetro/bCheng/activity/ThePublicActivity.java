/*
 * Shows the signed-in user's followed media accounts in a pull-to-refresh list and lets each row
 * change its follow state. initData wires the RecyclerWrapView's refresh and load-more callbacks
 * to loadDatas. loadDatas posts the user id and a page value and appends the returned items to
 * dataList, which is the list handed to the adapter. Tapping a row opens BlogerActivity with the
 * item's mediaId, while the adapter's itemClick callback goes to unsubscribe, which posts a follow
 * or unfollow request and updates that item in place. The inherited curPager is reset to 0 on
 * refresh and advanced only after a non-empty page arrives.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.ThePublicAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.ThePublicBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class ThePublicActivity extends BaseActivity {

    @BindView(R.id.rec)
    RecyclerWrapView rec;
    @BindView(R.id.title_left)
    ImageView title_left;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.top_layout)
    ConstraintLayout title;
    /**
     * Backing list handed to the adapter in initData; refresh clears it and each loaded page is
     * appended to it.
     */
    private List<ThePublicBean.InfoBean> dataList;
    private ThePublicAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.thepublic_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        CommontStyleUtils.setViewBackGroundColor(this, title);
        title_name.setText("我的关注");
        dataList = new ArrayList<>();
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadDatas();
            }

            @Override
            public void refresh() {
                // Reset the page counter and drop the old rows before reloading, so a refresh
                // starts again from page 0 instead of appending the same items a second time.
                curPager = 0;
                dataList.clear();
                loadDatas();
            }
        });
        adapter = new ThePublicAdapter(dataList, new BaseRecAdapter.AdapterListener<ThePublicBean.InfoBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<ThePublicBean.InfoBean> holder, int pos) {
                Intent intent = new Intent(mActivity, BlogerActivity.class);
                // The numeric mediaId is turned into a String before it goes in the "data" extra.
                intent.putExtra("data", dataList.get(pos).getMediaId() + "");
                mActivity.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<ThePublicBean.InfoBean> holder, int pos) {

            }
        });
        // Routes the adapter's item-level action to unsubscribe with the position and bean of the
        // affected item.
        adapter.setItemClick(new ThePublicAdapter.itemClick() {
            @Override
            public void itemClick(int pos, ThePublicBean.InfoBean date) {
                unsubscribe(pos, date);
            }
        });
        rec.setAdapter(adapter);
        rec.startFresh();
    }

    /**
     * Sends the opposite of the item's current state: state 2 when attentionState is 1, otherwise
     * state 1, so an item with attentionState 0 posts state=1. On a 200 result it shows the server
     * message and sets attentionState from that text: 1 when it equals the follow-success string,
     * otherwise 0. It then redraws the list. Any other result changes nothing, and a failure only
     * shows the exception message.
     */
    private void unsubscribe(int pos, ThePublicBean.InfoBean date) {
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("appuserId", UserManager.getUserId());
        if (date.getAttentionState() == 1) {
            map2.put("state", "2");
        } else {
            map2.put("state", "1");
        }

        map2.put("mediaId", date.getMediaId() + "");
        HttpUtls.getInstance(mActivity).post("https://app1.news.example/app/frontAPI/attentionMedia", map2, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String str) {
                super.onResponse(call, str);
                Gson gson = new Gson();
                NetBean bean = gson.fromJson(str, NetBean.class);
                if (bean.getResult() == 200) {
                    MyApplication.show(bean.getMessage());
                    if (bean.getMessage().equals("关注成功")) {
                        date.setAttentionState(1);
                    } else {
                        date.setAttentionState(0);
                    }
                    rec.notifyDataChange();
                }


            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());

            }
        });
    }

    @OnClick({R.id.title_left})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    private void loadDatas() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://app1.news.example/app/frontAPI/achieveMyMediaList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String str) {
                super.onResponse(call, str);
                Gson gson = new Gson();
                ThePublicBean fromJson = gson.fromJson(str, ThePublicBean.class);
                List<ThePublicBean.InfoBean> reslut = fromJson.getInfo();
                // Only a non-empty page is appended, but the list is redrawn below in either case.
                if (reslut.size() > 0) {
                    dataList.addAll(reslut);
                }
                rec.notifyDataChange();
                // stopRefresh receives the page index that was just requested, because curPager is
                // advanced only after this call, together with whether that page came back empty.
                rec.stopRefresh(curPager, reslut.isEmpty());
                // An empty page leaves curPager unchanged, so the next load-more asks for the same
                // page again.
                if (!reslut.isEmpty()) {
                    curPager++;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                MyApplication.show(e.getMessage());
                // A failure ends the refresh or load with the empty flag set, and curPager stays
                // where it was.
                rec.stopRefresh(curPager, true);
            }
        });
    }
}
