/*
 * Shows a community feed in one RecyclerWrapView list: three fixed top rows, then news, nearby and
 * activity sections built from a single server response. initData fetches the user's community
 * first. That result is stored in extra, and success or failure of the fetch starts a refresh.
 * Refresh rebuilds the top rows and calls loadData, which posts the community id and flattens the
 * response into dataList. Item and child-button clicks open other screens and pass extra along.
 * Tapping nearby opens a community picker, and its result replaces extra and refreshes the feed.
 */
package com.bradetro.bCheng.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AllKindActivity;
import com.bradetro.bCheng.activity.AskHelpActivity;
import com.bradetro.bCheng.activity.CommunityHelpActivity2;
import com.bradetro.bCheng.activity.NearbyActivitiesActivity;
import com.bradetro.bCheng.activity.SendServiceActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NearbyAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.ForumMenuItem;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.TitleBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.views.TextImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FocusFragment extends BaseFragment {
    /**
     * Request code that onActivityResult matches to recognise the community picker's result.
     */
    private static final int REQUEST_KIND = 3001;
    public Gson gson = new Gson();
    /**
     * Flat row list shared with NearbyAdapter. Each NewsBean's type selects its row kind; the
     * values set in this class are 10, 11, 12, 2, 19 and 8.
     */
    public ArrayList<NewsBean> dataList;
    public NearbyAdapter adapter;
    /**
     * The current community. It is null until getComnunity returns one and is forwarded to the
     * screens opened from clicks.
     */
    public ForumMenuItem extra;
    TextImageView nearby;
    FrameLayout title;
    RecyclerWrapView rec;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focus;
    }

    @Override
    protected void initData() {
        CommontStyleUtils.setViewBackGroundColor(getActivity(), title);
        dataList = new ArrayList<>();
        initRecycler();
        // Load-more is switched off, so loadData is reached through refresh.
        rec.setLoadAble(false);
        rec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // Refresh resets paging and rebuilds the three fixed rows before fetching: type
                // 10, a type 11 title carrying the help string, then type 12. loadData appends its
                // rows after them.
                curPager = 0;
                dataList.clear();
                NewsBean build0 = new NewsBean();
                build0.setType(10);
                dataList.add(build0);

                NewsBean build = new NewsBean();
                build.setType(11);
                build.setExtraData(new TitleBean(getResources().getString(R.string.help), R.drawable.juxing));
                dataList.add(build);
                NewsBean build1 = new NewsBean();
                build1.setType(12);
                dataList.add(build1);

                loadData();
            }
        });
        // The community is fetched before any refresh, and its callback starts the refresh, so
        // loadData sees extra whenever that fetch returned one.
        getComnunity();
    }

    private void initRecycler() {
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        (adapter = new NearbyAdapter(dataList, new BaseRecAdapter.AdapterListener<NewsBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
                // Dispatch goes by the holder's view type. Types 2 and 19 are web items. Type 11
                // is a section title whose name decides which screen opens.
                switch (holder.getItemViewType()){
                    case 2:
                    case 19:
                        mActivity.startActivityWithData(dataList.get(position),WebActivity.class);
                        break;
                    case 11:
                        TitleBean b = (TitleBean) dataList.get(position).getExtraData();
                        // Titles are matched by comparing their names with string resources, so
                        // the TitleBean names set in refresh and loadData must use these same
                        // resources; a title that matches none opens nothing. The ints 3, 1 and 4
                        // are passed to NearbyActivitiesActivity together with extra.
                        if (b.getName().equals(getResources().getString(R.string.activity))) {
                            mActivity.startActivityWithData(3, extra, NearbyActivitiesActivity.class);
                        } else if (b.getName().equals(getResources().getString(R.string.nearby))) {
                            mActivity.startActivityWithData(1, extra, NearbyActivitiesActivity.class);
                        } else if (b.getName().equals(getResources().getString(R.string.help))) {
                            mActivity.startActivityWithData(extra, CommunityHelpActivity2.class);
                        }else  if (b.getName().equals(getResources().getString(R.string.notification_news))){
                            mActivity.startActivityWithData(4, extra, NearbyActivitiesActivity.class);
                        }
                        break;
                }


            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<NewsBean> holder, int position) {
            }
        }))
        .setChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must tag each child view with its row index under R.id.tag_id,
                // because this cast unboxes that tag.
                int index = (int) v.getTag(R.id.tag_id);
                NewsBean item = dataList.get(index);
                if (item == null) return;
                // The ints 2, 1 and 3 sent to NearbyActivitiesActivity here match the codes used
                // by the section-title clicks above.
                switch (v.getId()) {
                    case R.id.mine_setting:
                        startActivity(new Intent(mActivity, CommunityHelpActivity2.class));
                        break;
                    case R.id.mine_feedback:
                            mActivity.startActivityWithData(2, extra, NearbyActivitiesActivity.class);


                        break;
                    case R.id.mine_broke:
                            mActivity.startActivityWithData(1, extra, NearbyActivitiesActivity.class);

                        break;
                    case R.id.mine_open:
                            mActivity.startActivityWithData(3, extra, NearbyActivitiesActivity.class);

                        break;
                    case R.id.send_service:
                        startActivity(new Intent(mActivity, SendServiceActivity.class));

                        break;
                    case R.id.ask_help:
                            startActivity(new Intent(mActivity, AskHelpActivity.class));
                        break;

                }


            }
        });
        rec.setAdapter(adapter);

    }
    private void getComnunity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId",UserManager.getUserId());

        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/achieveAppuserCommunity", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String ata) {
                super.onResponse(call, ata);
                NetBean<ForumMenuItem> data = new Gson().fromJson(ata, new TypeToken<NetBean<ForumMenuItem>>() {
                }.getType());
                if (data != null) {
                    ForumMenuItem info = data.getInfo();
                    // extra is assigned even when info is null, but the refresh only starts when
                    // info is present. A failed request still refreshes, so the feed loads with
                    // the fallback community id.
                    extra = info;
                    if (info != null) {
                        nearby.setText(extra.getName());
                        rec.startFresh();
                    }

                }
            }

            @Override
            public void onFailure(Call call, Exception msg) {
                super.onFailure(call, msg);
                rec.startFresh();
            }
        });
    }
    private void loadData() {
        HashMap map = new HashMap<>();
        // Example: a community with id 7 is sent as "7". When no community is known, the request
        // uses "1".
        if (extra != null) {
            map.put("communityId", extra.getCommunityId() + "");
        } else {
            map.put("communityId", "1");
        }
        map.put("appuserId",UserManager.getUserId());
        HttpUtls.getInstance(mActivity).post("https://app.example/bingcheng/frontAPI/achieveCommunityNewsList", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String ata) {
                super.onResponse(call, ata);
                NetBean<List<NewsBean>> data = gson.fromJson(ata, new TypeToken<NetBean<List<NewsBean>>>() {
                }.getType());
                if (data != null) {

                    // A missing info is treated as an empty list, so the stop and paging steps
                    // below still run.
                    List<NewsBean> info = data.getInfo() != null ? data.getInfo() : new ArrayList<NewsBean>();
                    // Order matters: a titled entry is switched to type 2 before the type checks,
                    // so only untitled entries of type 1 or 3 expand into sections.
                    for (int i = 0; i < info.size(); i++) {
                        NewsBean bean = info.get(i);
                        if (!TextUtils.isEmpty(bean.getTitle())) {
                            // The notification heading is added only when the titled entry is at
                            // index 0, so titled entries elsewhere get no heading of their own.
                            if (i==0){
                                NewsBean title = new NewsBean();
                                title.setType(11);
                                title.setExtraData(new TitleBean(getResources().getString(R.string.notification_news), R.drawable.juxing));
                                dataList.add(title);
                            }
                            bean.setType(2);
                            dataList.add(bean);
                        }
                        if (bean.getType() == 1){
                            NewsBean title = new NewsBean();
                            title.setType(11);
                            title.setExtraData(new TitleBean(getResources().getString(R.string.nearby), R.drawable.bar_icon_around));
                            dataList.add(title);
                            // data has no fixed type, so it is serialised back to JSON and parsed
                            // again as a NewsBean list to get typed items.
                            String s = gson.toJson(bean.getData());
                            List<NewsBean> recommeds = gson.fromJson(s, new TypeToken<List<NewsBean>>() {
                            }.getType());
                            if (recommeds == null) recommeds = new ArrayList<>();
                            for (int i1 = 0; i1 < recommeds.size(); i1++) {
                                NewsBean newsBean = recommeds.get(i1);
                                // displayType 2 becomes a type 2 news row and any other value
                                // becomes type 19. Both kinds open WebActivity when clicked.
                                if (newsBean.getDisplayType()==2) {
                                    newsBean.setType(2);
                                }else {
                                    newsBean.setType(19);
                                }
                            }
                            dataList.addAll(recommeds);
                        }
                        if (bean.getType() == 3) {
                            NewsBean title = new NewsBean();
                            title.setType(11);
                            title.setExtraData(new TitleBean(getResources().getString(R.string.activity), R.drawable.bar_icon_community));
                            dataList.add(title);
                            String s1 = gson.toJson(bean.getData());
                            List<NewsBean> activity = gson.fromJson(s1, new TypeToken<List<NewsBean>>() {
                            }.getType());
                            if (activity == null) activity = new ArrayList<>();
                            for (int i1 = 0; i1 < activity.size(); i1++) {
                                // Type 8 has no case in onItemClick, so tapping an activity row
                                // does nothing there.
                                activity.get(i1).setType(8);
                            }
                            dataList.addAll(activity);
                        }
                    }

                    // A new adapter is attached over dataList in place of notifying the existing
                    // one.
                    initRecycler();
                    // Example: a non-empty response on page 0 ends loading with false and makes
                    // curPager 1. An empty one ends with true and leaves curPager unchanged.
                    rec.stopRefresh(curPager, info.isEmpty());
                    if (!info.isEmpty()) {
                        curPager = curPager + 1;
                    }

                }


            }

            @Override
            public void onFailure(Call call, Exception msg) {
                super.onFailure(call, msg);
                // A failure shows the exception message and stops with false, unlike the true
                // passed for an empty response.
                MyApplication.show(msg.getMessage());
                rec.stopRefresh(curPager, false);
            }
        });

    }


    @Override
    public void onUserChange(User user) {
        super.onUserChange(user);
    }

    /**
     * Linked to the nearby view by the generated binding. It opens the community picker only when
     * UserManager.isLoginOr2login allows it, passing the current extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nearby:
                if (UserManager.isLoginOr2login()) {
                    Intent intent = new Intent(mActivity, AllKindActivity.class);
                    intent.putExtra("data", extra);
                    startActivityForResult(intent, REQUEST_KIND);
                }

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only resultCode 200 from the picker is accepted. Its data extra replaces extra, relabels
        // the nearby view and restarts the feed for the new community.
        if (requestCode == REQUEST_KIND && resultCode == 200) {
            ForumMenuItem extra = (ForumMenuItem) data.getSerializableExtra("data");
            this.extra = extra;
            nearby.setText(extra.getName());
            rec.startFresh();
        }
    }
}
