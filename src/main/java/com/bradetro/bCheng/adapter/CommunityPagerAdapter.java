/*
 * Backs a ViewPager with a fixed list of fragments and a parallel list of tab titles, both held by
 * reference from the caller.
 */
package com.bradetro.bCheng.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bradetro.bCheng.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Pages the given fragments; tab i is titled titles.get(i).
 */
public class CommunityPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this list, so titles needs at least as many entries or
     * getPageTitle fails for the extra positions.
     */
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public CommunityPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
