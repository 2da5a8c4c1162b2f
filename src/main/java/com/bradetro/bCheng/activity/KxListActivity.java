/*
 * Loads the bulletin list for one channel id taken from the Intent and shows it in a refreshable
 * list with load-more switched off. initData returns early, leaving an empty list, when channelId
 * is missing. Otherwise it wires the adapter and a refresh listener that resets curPager and
 * clears mDatas before calling loadNews. loadNews posts the user id, channel and page, then reads
 * the real items from the data of the first entry in the reply's info list. Tapping an item opens
 * it in WebActivity or as an external URL depending on its outType, and marks it read for
 * logged-in users.
 */
package com.bradetro.bCheng.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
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

import okhttp3.Call;

public class KxListActivity extends BaseActivity {
    @BindView(R.id.rec)
    RecyclerWrapView rec;
    @BindView(R.id.title_left)
    ImageView title_left;
    @BindView(R.id.title_name)
    TextView title_name;
    private int channelId;

    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;

    @Override
    protected void initData() {
        super.initData();

        title_name.setText("快讯");
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // -1 marks a missing extra. In that case the list is never set up and nothing is loaded.
        channelId = getIntent().getIntExtra("channelId", -1);
        if (channelId == -1) {
            return;
        }

        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        mDatas = new ArrayList<>();

        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                NewsBean data = mDatas.get(position);
                // outType 1 opens the item in WebActivity and outType 2 opens its linkUrl through
                // OpenFileUtils. Any other value opens nothing but still reaches the read-state
                // update below.
                if (data.getOutType() == 1) {
                    mActivity.startActivityWithData(data, WebActivity.class);
                } else if (data.getOutType() == 2) {
                    OpenFileUtils.openUrl(mActivity, data.getLinkUrl());
                }

                if (UserManager.isLogin()) {
                    // Read state is set only for logged-in users, and items of type 8 are never
                    // marked as read.
                    if (data.getType() != 8) {
                        data.setReadState(1);
                    }
                }
                // Both the wrapper view and the adapter are notified so the changed read state is
                // redrawn.
                rec.notifyDataChange();
                mAdapter.notifyDataSetChanged();
            }

        });
        rec.setAdapter(mAdapter);

        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void refresh() {
                curPager = 0;
                mDatas.clear();
                loadNews();
            }

            // Left empty; setLoadAble(false) below also turns load-more off.
            @Override
            public void upload() {

            }
        });
        rec.startFresh();
        rec.setLoadAble(false);
    }

    private void loadNews() {
        HashMap param = new HashMap();
        param.put("appuserId", UserManager.getUserId());
        param.put("channelId", channelId+"");
        param.put("page", getLoadpager());

        HttpUtls.getInstance(mActivity).post("https://app1.portal.example/bingcheng/frontAPI/achieveBulletinInfo", param, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                super.onResponse(call, s);
                Gson gson = new Gson();
                NetBean<List<NewsBean>> info = gson.fromJson(s, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (info != null) {
                    // A null info list becomes an empty list, so the steps below treat it as a
                    // reply with no data.
                    List<NewsBean> infos = info.getInfo() != null ? info.getInfo() : new ArrayList<NewsBean>();
                    // the news items are nested in the data of the first entry
                    String json = infos.isEmpty() ? "[]" : gson.toJson(infos.get(0).getData());

                    // Page 0 replaces the list instead of appending to it.
                    if (curPager == 0) {
                        mDatas.clear();
                    }

                    // Serialising the nested data back to JSON and parsing it as List<NewsBean>
                    // turns whatever Gson built for it into typed items. An empty info list yields
                    // [] and so adds no items.
                    List<NewsBean> datas = new Gson().fromJson(json, new TypeToken<List<NewsBean>>() {
                    }.getType());
                    for (int i = 0; i < datas.size(); i++) {
                        NewsBean d = datas.get(i);
                        mDatas.add(d);
                    }
                    rec.notifyDataChange();
                    mAdapter.notifyDataSetChanged();
                    // An empty info list is reported to the wrapper as the end of the data, and
                    // curPager advances only when something came back. For example, a first reply
                    // with one entry stops the refresh at page 0 and moves curPager to 1.
                    rec.stopRefresh(curPager, infos.isEmpty());
                    if (!infos.isEmpty()) {
                        curPager++;
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                //返回失败 则加载失败
                if (rec != null) {
                    // The null check covers a reply that arrives after unbind has cleared the
                    // bound views.
                    rec.stopRefresh(curPager, true);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kx_list;
    }
}
