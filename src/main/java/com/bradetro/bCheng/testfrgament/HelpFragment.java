/*
 * Fragment that shows three child lists in a ViewPager with a TabLayout for switching. titles()
 * and pages() supply the tab labels and the pages. MyHelpFragment and MyServiceFragment override
 * only these two methods and reuse the layout and wiring.
 */
package com.bradetro.bCheng.testfrgament;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.CommunityPagerAdapter;
import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.testfrgament.childfragment.HelpAllFragment;
import com.bradetro.bCheng.testfrgament.childfragment.HelpServiceFragment;
import com.bradetro.bCheng.testfrgament.childfragment.Help_helpFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 邻里帮忙 page of CommunityHelpActivity2: everyone's requests, as all / services / requests for help.
 * MyServiceFragment and MyHelpFragment hold the user's own lists the same way.
 */
public class HelpFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    protected ArrayList<String> titles() {
        return new ArrayList<>(Arrays.asList("全部", "服务", "求助"));
    }

    protected ArrayList<BaseFragment> pages() {
        // Builds new instances on each call and keeps them in the same order and count as
        // titles().
        return new ArrayList<BaseFragment>(Arrays.asList(new HelpAllFragment(), new HelpServiceFragment(), new Help_helpFragment()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = view.findViewById(R.id.pager);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than in the activity.
        pager.setAdapter(new CommunityPagerAdapter(getChildFragmentManager(), pages(), titles()));
        // Runs after setAdapter so the tabs are built from the adapter's titles straight away.
        view.<TabLayout>findViewById(R.id.tab).setupWithViewPager(pager);
    }
}
