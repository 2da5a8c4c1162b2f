/*
 * Runs the forum home screen: a header pager of section shortcuts sits above three tabbed post
 * lists, under an app bar whose scrolling fades the header. initData, started from onCreate, sizes
 * the header, hooks up the bar and the search field, builds three ForumFragment tabs and then
 * calls loadTop. loadTop posts to the section-list endpoint and, on a 200 result, refills datas
 * through handleResult, which splits the first group's items into pages of seven. datas is the
 * same list menuPagerAdapter was built with, so notifying the adapter shows the new pages. The
 * bound add button leads to onViewClicked.
 */
package com.bradetro.bCheng.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.ForumMenuPagerAdapter;
import com.bradetro.bCheng.adapter.ForumPagerAdapter;
import com.bradetro.bCheng.bean.ForumMenuBean;
import com.bradetro.bCheng.bean.ForumMenuItem;
import com.bradetro.bCheng.bean.ForumMenuItem1;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.SearchType;
import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.fragment.ForumFragment;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.BasePopUpWindow;
import com.bradetro.bCheng.views.IndicatorView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ForumActivity extends BaseActivity {

    private static final String ACTION_SEARCH = "https://app.example/frontAPI/achieveForumSectionList"; //版块列表接口
    /**
     * Sets how many section items go on one header page before the extra "全部分类" entry is added, so
     * a page holds at most eight entries.
     */
    private static final int Column = 7;//每页数量
    AppBarLayout mBar;
    EditText mHomeSearch;
    TabLayout tabLayout;
    ViewPager pager;
    FloatingActionButton add;
    ViewPager menuPager;
    IndicatorView indicate;
    /**
     * fragments and titles are parallel lists: the title at index i labels the tab for fragment i
     * in ForumPagerAdapter.
     */
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;
    public ForumPagerAdapter adapter;
    /**
     * Refilled in place by loadTop. It is the same list that menuPagerAdapter was constructed
     * with.
     */
    public ArrayList<ForumMenuBean> datas;//顶部
    public BasePopUpWindow popUpWindow;
    public ForumMenuPagerAdapter menuPagerAdapter;//顶部

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData uses the bound views straight away, so super.onCreate has to leave them set
        // before this call.
        super.onCreate(savedInstanceState);
        initData();
    }
    
    @Override
    protected void initData() {
        super.initData();
        // Makes the header pager as wide as the screen and half as tall. On a screen 1080 px wide
        // it becomes 1080 by 540.
        ViewGroup.LayoutParams params = menuPager.getLayoutParams();
        params.width = UIUtils.getWidth(mActivity);
        params.height = (int) ((double)UIUtils.getWidth(mActivity)*0.5);
        menuPager.setLayoutParams(params);

        Drawable drawable =getResources().getDrawable(R.drawable.search_bg_gray);
        mHomeSearch.setBackground(drawable);
        mBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // ff measures how far the bar has collapsed, from 0 to 1, and alp maps that to a
                // range of 255 down to 0, snapped at both ends. With a scroll range of 300, an
                // offset of -60 gives ff 0.2 and alp 204, which snaps to fully opaque. An offset
                // of -150 gives 127, which stays half visible, and -200 gives 85, which snaps to
                // fully clear.
                float ff = Math.abs(i)*1f/mBar.getTotalScrollRange()*1f;
                int alp = (int) (255f*(1-ff));
                if (alp>200)
                    alp=255;
                else if (alp<100)
                    alp=0;
                menuPager.setAlpha(alp/255f);
            }
        });

        mHomeSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When the field gains focus, it opens the forum search screen instead of taking
                // input here. Clearing focus afterwards lets the next tap gain focus again and
                // reopen the search screen.
                if (b){
                    SearchType type = new SearchType("论坛搜索",1);
                    mActivity.startActivityWithData(type,SearchActivity.class);
                    view.clearFocus();
                }
            }
        });

        // The adapter and indicator are attached to an empty list now, and loadTop fills it later.
        datas = new ArrayList<>();
        menuPagerAdapter = new ForumMenuPagerAdapter(mActivity,datas);
        menuPager.setAdapter(menuPagerAdapter);
        indicate.setUpWithViewPager(menuPager);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Bundle bundle;
        ForumFragment fragment;

        // The three tabs use separate ForumFragment instances that differ only in their int "flag"
        // argument, which is 1, 2 and 3 in tab order.
        titles.add("最新发布");
        fragment = new ForumFragment();
        bundle = new Bundle();
        bundle.putInt("flag",1);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        titles.add("最近活跃");
        fragment = new ForumFragment();
        bundle = new Bundle();
        bundle.putInt("flag",2);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        titles.add("今日热点");
        fragment = new ForumFragment();
        bundle = new Bundle();
        bundle.putInt("flag",3);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        adapter = new ForumPagerAdapter(getSupportFragmentManager(),fragments,titles);
        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        loadTop();
    }

    private void loadTop() {
        // The section list is requested with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        HttpUtls.getInstance(mActivity).post(
                ACTION_SEARCH,map,new HttpUtls.RealCallback(){
                    @Override
                    public void onResponse(Call call, String s) {
                        super.onResponse(call, s);
                        Gson gson = new Gson();
                        NetBean<List<ForumMenuBean>> bean = gson.fromJson(s,new TypeToken<NetBean<List<ForumMenuBean>>>(){}.getType());
                        // Only a result of 200 replaces the header data. Clearing datas before
                        // handleResult stops pages from an earlier load from piling up. A null
                        // parse result shows nothing.
                        if (bean != null && bean.getResult()==200) {
                            datas.clear();
                            handleResult(bean.getInfo());
                            menuPagerAdapter.notifyDataSetChanged();
                        } else if (bean != null) {
                            MyApplication.show(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        MyApplication.show(e.getMessage());
                    }
                }
        );
    }

    /**
     * Reshapes info in place into a single section whose groups are the header pages, then appends
     * it to datas. With 16 items in the first group, total is ceil(16/7) = 3. The pages hold items
     * 0–6, 7–13 and 14–15, each followed by a "全部分类" item, giving 8, 8 and 3 entries. A null or
     * empty info adds nothing.
     */
    private void handleResult(List<ForumMenuBean> info) {
        if (info != null && info.size()>0) {
            // Uses only the first group of the first section. An empty group list gives no pages.
            List<ForumMenuItem> arrayList = info.get(0).getList().isEmpty() ? new ArrayList<ForumMenuItem>() : info.get(0).getList().get(0).getList();//得到数据源
            // The built pages become the groups of the first section, which the header pager shows.
            info.subList(1, info.size()).clear();
            // arrayList is the first group's own inner list, taken before this clear. Emptying the
            // group list removes only the group references, so arrayList keeps its items.
            info.get(0).getList().clear();
            int ys = arrayList.size();
            int total = (int) Math.ceil(ys/(double)Column);
            for (int i = 0; i < total; i++) {
                ForumMenuItem1 item = new ForumMenuItem1();
                ArrayList<ForumMenuItem> items = new ArrayList<>();
                // The inner loop stops at the end of the list, so the last page can be short.
                for (int j = i*Column; j < Math.min((i+1)*Column,arrayList.size()); j++) {
                    items.add(arrayList.get(j));
                }
                // The catch-all entry has only a title and is added to every page, including a
                // short last page.
                ForumMenuItem item1 = new ForumMenuItem();
                item1.setTitle("全部分类");
                items.add(item1);
                item.setList(items);
                info.get(0).getList().add(item);
            }
        }
        if (info != null)
            datas.addAll(info);
    }

    /**
     * Bound to the add button. If UserManager.isLoginOr2login returns false, nothing happens;
     * otherwise UploadActivity opens with no data.
     */
    public void onViewClicked() {
        if (!UserManager.isLoginOr2login())
            return;
        startActivityWithData(null, UploadActivity.class);
    }
}
