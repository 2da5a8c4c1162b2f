/*
 * Serves one fragment and one tab title per channel from two lists kept by reference, so whoever
 * owns those lists can change them and then notify the adapter. The lists must stay the same
 * length and in matching order, since getItem and getPageTitle look them up with the same
 * position.
 */
package com.bradetro.bCheng.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Home channel pages. HomeFragment refills both lists in place and calls notifyDataSetChanged, so
 * every page is reported as changed and rebuilt.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<BaseFragment> fragments;
    private final ArrayList<NewsTypeBean> types;

    public HomePagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<NewsTypeBean> types) {
        super(fm);
        this.fragments = fragments;
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The default answer is POSITION_UNCHANGED, which would keep old fragments on screen after
        // the lists are refilled.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getTitle();
    }
}
