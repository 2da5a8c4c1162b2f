/*
 * Shows one column's news list in a refreshable list, starting from the Bloger passed in the
 * launching Intent. initData seeds mDatas with the Bloger's own items, hands that same list to a
 * NewsAdapter and registers refresh and load-more callbacks that both go through loadNews.
 * loadNews posts the column id and page number, appends the parsed items to mDatas and reports to
 * the list view whether the page came back empty. curPager is the paging state shared by both
 * callbacks: refresh resets it to 0, and each non-empty page advances it by one.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.AdapterListenerImp;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.Bloger;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ZhuanTiActivity extends BaseActivity {

    public static String data = "data";
    ConstraintLayout container;
    RecyclerWrapView mRec;
    ImageView titleLeft;
    TextView titleName;

    private Bloger bloger;
    private NewsAdapter mAdapter;
    private ArrayList<NewsBean> mDatas;


    @Override
    protected void initData() {
        super.initData();
        CommontStyleUtils.setViewBackGroundColor(this, container);

        // The caller must put a Bloger under the key in data; title, column items and column id
        // all come from it.
        bloger = (Bloger) getIntent().getSerializableExtra(data);

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));

        titleName.setText(bloger.getTitle());
        titleLeft.setOnClickListener((v) -> finish());

        mDatas = new ArrayList<>();
        // These seeded items stay only until the first refresh, because refresh clears mDatas
        // before loading.
        mDatas.addAll(bloger.getColumnNew());
        mAdapter = new NewsAdapter(mDatas, new AdapterListenerImp<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // The position comes from the adapter at click time, so it indexes the same mDatas
                // list the adapter displays.
                NewsBean bean = mDatas.get(position);
                mActivity.startActivityWithData(bean, WebActivity.class);
                // The read state is changed after the web page is started, so the item is redrawn
                // as read by the time the user comes back.
                if (UserManager.isLogin() && bean.getType() != 8) {
                    //登录且类型不是8时修改阅读状态
                    bean.setReadState(1);
                }
                mRec.notifyDataChange();
                mAdapter.notifyDataSetChanged();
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
                // Paging restarts at 0 and the list is emptied first, so the reloaded page
                // replaces the old contents instead of being appended to them.
                curPager = 0;
                mDatas.clear();
                loadNews();
            }
        });
        mRec.startFresh();
    }

    private void loadNews() {
        // The id may come as text such as "15.0", so it is parsed as a double and truncated to an
        // int for the request: "15.0" becomes "15". If parsing fails, the value stays 0.0 and "0"
        // is sent.
        Double sortId = 0.0;
        try {
            sortId = Double.parseDouble(bloger.getColumnId());
        } catch (Exception e) {

        }
        //获取当前sortid
        //发送网络请求，新闻内容
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        map.put("columnId", new Double(sortId).intValue() + "");
        map.put("page", getLoadpager() + "");
        HttpUtls.getInstance(this)
                .post("https://app1.news.example/newsapp/frontAPI/achieveColumnNewsList", map,
                        new HttpUtls.RealCallback() {
                            @Override
                            public void onResponse(Call call, String response) {
                                super.onResponse(call, response);
                                Type type = new TypeToken<NetBean<java.util.List<NewsBean>>>() {
                                }.getType();
                                NetBean<List<NewsBean>> bean = new Gson().fromJson(response, type);
                                if (bean != null) {
                                    List<NewsBean> list1 = bean.getInfo();
                                    if (list1 == null) {
                                        list1 = new ArrayList<>();
                                    }
                                    // Each item's data is converted to JSON and parsed back with a
                                    // List<NewsBean> type, so every nested entry becomes a typed
                                    // NewsBean.
                                    for (int i = 0; i < list1.size(); i++) {
                                        NewsBean bean1 = list1.get(i);
                                        String tempJson = new Gson().toJson(bean1.getData());
                                        java.util.List<NewsBean> list = new Gson().fromJson(tempJson, new TypeToken<List<NewsBean>>() {
                                        }.getType());

                                        // Every item's type is overwritten: 12 when its display
                                        // type is 2, otherwise 111. Any type the server sent is
                                        // replaced.
                                        if (list1.get(i).getDisplayType() == 2) {
                                            bean1.setData(list);
                                            bean1.setType(12);

                                            mDatas.add(bean1);
                                        } else {
                                            bean1.setData(list);
                                            bean1.setType(111);
                                            mDatas.add(bean1);

                                        }

                                    }

                                    // The response can arrive after the views have been unbound,
                                    // so the view is checked before any list updates.
                                    if (mRec == null) {
                                        return;
                                    }
                                    mRec.notifyDataChange();

                                    // The page is reported before curPager changes. For example, a
                                    // first page of 10 items gives stopRefresh(0, false) and
                                    // curPager becomes 1. An empty page gives stopRefresh(n, true)
                                    // and leaves curPager at n.
                                    mRec.stopRefresh(curPager, list1.isEmpty());
                                    if (!list1.isEmpty()) {
                                        curPager++;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                super.onFailure(call, e);
                                if (mRec != null) {
                                    // A failed request is reported like an empty page, and
                                    // curPager is left unchanged.
                                    mRec.stopRefresh(curPager, true);
                                }

                            }
                        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanti;
    }
}
