/*
 * Hosts three community lists in a pager switched by tabs, one for each status 0, 1 and 2. Every
 * list is created with the category that setType stored. Each tab gets an inflated title view
 * whose selected state follows the tab. Selecting a tab records its index as the status in the
 * CommTypeMannager singleton and starts the matching list with the type that singleton holds, so
 * tab index and status are equal here. checkSelect writes the selected tab's index again.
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

public class CommunityAllFragment extends BaseFragment {

    TabLayout tab;
    ImageView menu;
    Unbinder unbinder;
    ViewPager pager;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;
    public FragmentManager fragmentManager;
    public CommunityPagerAdapter adapter;
    private CommunityListFragment allListFragment;
    private CommunityListFragment serviceListFragment;
    private CommunityListFragment helpListFragment;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The category passed to each list's setType. It is read only in initData, so it must be set
     * before that.
     */
    private int type;

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("服务");
        titles.add("求助");
        fragments = new ArrayList<>();
        allListFragment = new CommunityListFragment();
        // setType receives this fragment's type, while every start call uses the type held by
        // CommTypeMannager; nothing here ties the two together.
        allListFragment.setType(type, 0);
        fragments.add(allListFragment);
        serviceListFragment = new CommunityListFragment();
        serviceListFragment.setType(type, 1);
        fragments.add(serviceListFragment);
        helpListFragment = new CommunityListFragment();
        helpListFragment.setType(type, 2);
        fragments.add(helpListFragment);

        fragmentManager = getChildFragmentManager();
        adapter = new CommunityPagerAdapter(fragmentManager, fragments, titles);
        pager.setAdapter(adapter);
        tab.setupWithViewPager(pager);
        // The tabs come from setupWithViewPager and get custom views afterwards. Their order
        // follows titles, so index i pairs with titles.get(i).
        for (int i = 0; i < tab.getTabCount(); i++) {
            //获得每一个tab
            TabLayout.Tab tab1 = tab.getTabAt(i);
            if (tab1 != null) {
                tab1.setCustomView(this.generateTabView(i));
            }
        }
        setLinstener(tab);
        pager.setCurrentItem(0);
        int type_ = CommTypeMannager.getInstance().getType();
        // Only the first list starts here; the service and help lists load when their tabs are
        // selected.
        allListFragment.start(type_, 0);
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
                // Tab taps move the pager here, and setupWithViewPager moves the tab when the user
                // swipes, so the two stay in step.
                pager.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                if (view != null) {
                    view.findViewById(R.id.tab_text).setSelected(true);

                }
                // Each selection restarts that list with the current global type. For example, tab
                // 2 sets status 2 and calls helpListFragment.start(type, 2).
                int type = CommTypeMannager.getInstance().getType();
                switch (tab.getPosition()) {
                    case 0:
                        CommTypeMannager.getInstance().setStatu(0);
                        allListFragment.start(type, 0);
                        break;
                    case 1:
                        CommTypeMannager.getInstance().setStatu(1);
                        serviceListFragment.start(type, 1);

                        break;
                    case 2:
                        CommTypeMannager.getInstance().setStatu(2);
                        helpListFragment.start(type, 2);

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


    private View generateTabView(int i) {
        // The title goes into tab_text, which is also the child whose selected state the tab
        // listener switches.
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
     * Stores the index of the selected tab as the status; if no tab is selected, nothing is
     * written.
     */
    public void checkSelect() {
        int count = tab.getTabCount();
        for (int i = 0; i < count; i++) {
            if (tab.getTabAt(i).isSelected()) {
                CommTypeMannager.getInstance().setStatu(i);
            }
        }
    }
}
