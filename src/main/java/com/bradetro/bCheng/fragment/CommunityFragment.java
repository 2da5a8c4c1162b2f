/*
 * Hosts three community lists for one category in a pager switched by tabs: all, pending and
 * finished. The type field, which setType must fill before initData, picks the titles: 2 selects
 * one pair of second and third titles, and any other value selects the other pair. Selecting a tab
 * stores a status in the CommTypeMannager singleton and starts that tab's list. For the middle and
 * last tabs the status is swapped by category. checkSelect applies the same mapping to the tab
 * that is already selected.
 */
package com.bradetro.bCheng.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.CommunityPagerAdapter;
import com.bradetro.bCheng.manager.CommTypeMannager;

import java.util.ArrayList;

public class CommunityFragment extends BaseFragment {

    TabLayout tab;
    ImageView menu;
    Unbinder unbinder;
    ViewPager pager;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;
    public FragmentManager fragmentManager;
    public CommunityPagerAdapter adapter;
    private CommunityListFragment allListFragment;
    private CommunityListFragment pendingListFragment;
    private CommunityListFragment finishedListFragment;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add("全部");
        if (type == 2) {
            titles.add("求助");
            titles.add("已协助");
        } else {
            titles.add("服务");
            titles.add("已服务");
        }
        fragments = new ArrayList<>();
        allListFragment = new CommunityListFragment();
        allListFragment.setType(type, 0);
        fragments.add(allListFragment);
        pendingListFragment = new CommunityListFragment();
        // The status given to setType is fixed here (pending 2, finished 1). It need not match the
        // status passed to start later, which depends on the category.
        pendingListFragment.setType(type, 2);
        fragments.add(pendingListFragment);
        finishedListFragment = new CommunityListFragment();
        finishedListFragment.setType(type, 1);
        fragments.add(finishedListFragment);
        fragmentManager = getChildFragmentManager();
        adapter = new CommunityPagerAdapter(fragmentManager, fragments, titles);
        pager.setAdapter(adapter);
        tab.setupWithViewPager(pager);
        // Custom title views replace the default tab views; index i pairs with titles.get(i).
        for (int i = 0; i < tab.getTabCount(); i++) {
            //获得每一个tab
            TabLayout.Tab tab1 = tab.getTabAt(i);
            if (tab1 != null) {
                tab1.setCustomView(this.generateTabView(i));
            }
        }
        setLinstener(tab);
        pager.setCurrentItem(0);
        // This local type hides the field and is read from CommTypeMannager, not from setType.
        int type = CommTypeMannager.getInstance().getType();
        // Only the first list starts now; the other two load when their tabs are selected.
        allListFragment.start(type, 0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void setLinstener(TabLayout tab) {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps move the pager, and swipes move the tab through setupWithViewPager.
                pager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.tab_text).setSelected(true);
                }
                // This type is the global category as well. With any value other than 1 or 2, tabs
                // 1 and 2 only move the pager and change the highlight.
                int type = CommTypeMannager.getInstance().getType();
                switch (tab.getPosition()) {
                    case 0:
                        CommTypeMannager.getInstance().setStatu(0);
                        allListFragment.start(type, 0);
                        break;
                    // The mapping depends on the category. Type 1 gives tab 1 status 1 and tab 2
                    // status 2; type 2 gives tab 1 status 2 and tab 2 status 1. For example, type
                    // 2 on tab 1 calls pendingListFragment.start(2, 2).
                    case 1:
                        if (type == 1) {
                            CommTypeMannager.getInstance().setStatu(1);
                            pendingListFragment.start(type, 1);

                        }
                        if (type == 2) {
                            CommTypeMannager.getInstance().setStatu(2);
                            pendingListFragment.start(type, 2);
                        }
                        break;
                    case 2:
                        if (type == 1) {
                            CommTypeMannager.getInstance().setStatu(2);
                            finishedListFragment.start(type, 2);
                        }
                        if (type == 2) {
                            CommTypeMannager.getInstance().setStatu(1);
                            finishedListFragment.start(type, 1);
                        }
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.tab_text).setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The title goes into tab_text, the child whose selected state the tab listener switches.
     */
    private View generateTabView(int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view1, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tab_text);
        tvTitle.setText(titles.get(i));
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }


    public void onViewClicked() {
    }

    /**
     * Stores the status for the selected tab using the same category mapping as the tab listener.
     * For example, type 2 with tab 2 selected stores 1. For any type other than 1 or 2, nothing is
     * written.
     */
    public void checkSelect(int type) {
        int count = tab.getTabCount();
        for (int i = 0; i < count; i++) {
            if (tab.getTabAt(i).isSelected()) {
                if (type == 1) {
                    CommTypeMannager.getInstance().setStatu(i);
                }
                if (type == 2) {
                    if (i == 0) {
                        CommTypeMannager.getInstance().setStatu(0);
                    }
                    if (i == 1) {
                        CommTypeMannager.getInstance().setStatu(2);
                    }
                    if (i == 2) {
                        CommTypeMannager.getInstance().setStatu(1);

                    }
                }
            }
        }
    }
}
