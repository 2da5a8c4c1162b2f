/*
 * Shows a second version of the neighbour-help screen: three fragment pages in a ViewPagerSlide
 * joined to a TabLayout with custom tab views. initData first tints the header and divider, then
 * builds the titles and fragments in matching order, attaches the adapter and links the tabs, and
 * only then swaps in the custom tab views and adds the selection listener. On tab changes the
 * listener moves the pager and toggles the icon on each tab. The back and send buttons either
 * finish the screen or open AskHelpActivity.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.CommunityPagerAdapter;
import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.testfrgament.HelpFragment;
import com.bradetro.bCheng.testfrgament.MyHelpFragment;
import com.bradetro.bCheng.testfrgament.MyServiceFragment;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.views.ViewPagerSlide;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 邻里帮忙
 */

public class CommunityHelpActivity2 extends BaseActivity {


    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pager)
    ViewPagerSlide pager;
    @BindView(R.id.send)
    ImageView send;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.line)
    View line;

    private ArrayList<String> titles;
    private ArrayList<BaseFragment> fragments;
    private CommunityPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_help2;
    }

    @Override
    protected void initData() {
        super.initData();

        //颜色样式
        CommontStyleUtils.setViewBackGroundColor(CommunityHelpActivity2.this, top);
        CommontStyleUtils.setViewBackGroundColor(CommunityHelpActivity2.this, line);
        //fragment
        titles = new ArrayList<>();
        // Each fragment's title is added next to it, so titles and fragments keep the same order
        // and index i maps a page to its tab label.
        HelpFragment helpFragment = new HelpFragment();
        titles.add("邻里帮忙");
        MyServiceFragment fragment1 = new MyServiceFragment();
        titles.add("我的服务");
        MyHelpFragment fragment2 = new MyHelpFragment();
        titles.add("我的求助");
        fragments = new ArrayList<>();
        fragments.add(helpFragment);
        fragments.add(fragment1);
        fragments.add(fragment2);

        adapter = new CommunityPagerAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        // Creates the tabs from the adapter's titles; the custom views below have to come after
        // this, or they would be overwritten.
        tab.setupWithViewPager(pager);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tab_item = tab.getTabAt(i);
            if (tab_item != null)
                tab_item.setCustomView(generateTabView(i));

        }
        // Added after the tabs exist, so the first tab's selection never reaches it;
        // generateTabView marks tab 0 by hand for that reason.
        setLinstener(tab);
        pager.setCurrentItem(0);
    }

    /**
     * Here the listener only syncs the pager and the selection icon; it sets no shared type and
     * refreshes no fragment.
     */
    private void setLinstener(TabLayout tab) {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs_item) {
                pager.setCurrentItem(tabs_item.getPosition());
                View customView = tabs_item.getCustomView();
                if (customView != null) {
                    View viewById = customView.findViewById(R.id.tab_item_view_icon);
                    viewById.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab_item) {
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
     * Builds one tab view from tab_item_view with the title at index i and the icon hidden, except
     * on the first tab.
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
}
