/*
 * Shows the neighbour-help screen, a three-page ViewPager joined to a TabLayout whose tabs use
 * custom views with a selection icon. initData builds the titles and fragments in matching order,
 * attaches the adapter, links the tabs, then replaces each tab's view and adds the selection
 * listener. On a tab change the listener moves the pager, toggles the icon, records the tab's type
 * (0, 1 or 2) in CommTypeMannager and asks the matching fragment to refresh through checkSelect.
 * The back and send buttons either finish the screen or open AskHelpActivity.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.CommunityPagerAdapter;
import com.bradetro.bCheng.bean.ForumMenuItem;
import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.fragment.CommunityAllFragment;
import com.bradetro.bCheng.fragment.CommunityFragment;
import com.bradetro.bCheng.manager.CommTypeMannager;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 邻里帮忙
 */

public class CommunityHelpActivity extends BaseActivity<ForumMenuItem> {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.send)
    ImageView send;
    @BindView(R.id.top)
    LinearLayout top;

    public ArrayList<String> titles;
    public ArrayList<BaseFragment> fragments;
    public CommunityPagerAdapter adapter;
    /**
     * The fragments are kept as fields so the tab listener can call checkSelect on the exact
     * instances that the pager shows.
     */
    private CommunityFragment serviceFragment;
    private CommunityFragment helpFragment;
    private CommunityAllFragment allFragment;
    public FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_help;
    }

    @Override
    protected void initData() {
        super.initData();


        //fragment
        titles = new ArrayList<>();
        // Titles and fragments must stay in the same order: index i gives page i, its tab label in
        // generateTabView and its case in the tab listener.
        titles.add("邻里帮忙");
        titles.add("我的服务");
        titles.add("我的求助");
        fragments = new ArrayList<>();
        allFragment = new CommunityAllFragment();
        // The type values 0, 1 and 2 match the tab positions and the values the listener writes to
        // CommTypeMannager.
        allFragment.setType(0);
        fragments.add(allFragment);

        serviceFragment = new CommunityFragment();
        serviceFragment.setType(1);
        fragments.add(serviceFragment);


        helpFragment = new CommunityFragment();
        helpFragment.setType(2);
        fragments.add(helpFragment);


        fragmentManager = getSupportFragmentManager();
        adapter = new CommunityPagerAdapter(fragmentManager, fragments, titles);
        pager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page from the titles, so the custom views
        // must be set after this call or they would be replaced.
        tab.setupWithViewPager(pager);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tab_item = tab.getTabAt(i);
            if (tab_item != null)
                tab_item.setCustomView(generateTabView(i));

        }
        // The listener is added after the tabs are created and tab 0 is already selected, so it
        // does not run for the first tab; that is why generateTabView shows the icon on tab 0
        // itself.
        setLinstener(tab);
        pager.setCurrentItem(0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    private void setLinstener(TabLayout tab) {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs_item) {
                // Moves the pager as well, so a tapped tab and the visible page stay in step.
                pager.setCurrentItem(tabs_item.getPosition());
                View customView = tabs_item.getCustomView();
                if (customView != null) {
                    View viewById = customView.findViewById(R.id.tab_item_view_icon);
                    viewById.setVisibility(View.VISIBLE);
                }
                int position = tabs_item.getPosition();
                // Example: selecting the third tab (position 2) stores type 2 in CommTypeMannager
                // and calls helpFragment.checkSelect(2); the first tab uses the no-argument
                // checkSelect of CommunityAllFragment.
                switch (position) {
                    case 0:
                        //全部
                        CommTypeMannager.getInstance().setType(0);
                        allFragment.checkSelect();
                        break;
                    case 1:
                        //服务
                        CommTypeMannager.getInstance().setType(1);
                        serviceFragment.checkSelect(1);
                        break;
                    case 2:
                        //求助
                        CommTypeMannager.getInstance().setType(2);
                        helpFragment.checkSelect(2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab_item) {
                // Hides the icon on the tab being left, so only the selected tab shows one.
                View customView = tab_item.getCustomView();
                if (customView != null) {
                    View viewById = customView.findViewById(R.id.tab_item_view_icon);
                    viewById.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reads titles.get(i), so titles must be filled before the tabs are built; the view is
     * inflated with no parent, and the tab gives it its layout.
     */
    private View generateTabView(int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view, null);
        TextView tab_item_view_name = view.findViewById(R.id.tab_item_view_name);
        String s = titles.get(i);
        tab_item_view_name.setText(s);
        //第一项被初始化为选中状态
        if (i == 0) {
            View viewById = view.findViewById(R.id.tab_item_view_icon);
            viewById.setVisibility(View.VISIBLE);
        }
        return view;
    }


    @OnClick({R.id.title_left, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.send:
                startActivity(new Intent(mActivity, AskHelpActivity.class));
                break;
        }
    }



    /**
     * Posts the current user id and the base activity's page value as form fields; both callbacks
     * only hand off to the base RealCallback behaviour.
     */
    public void loadData() {
        HashMap<String, String> stringStringMap = new HashMap<>();
        String userId = UserManager.getUserId();
        stringStringMap.put("appuserId", userId);
        String url = "https://app1.service.example/api/frontAPI/achieveMarketlInfo";
        stringStringMap.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post(url, stringStringMap, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);

            }

            @Override
            public void onFailure(Call call, Exception exception) {
                super.onFailure(call, exception);

            }

        });
    }


}
