/*
 * Returns fragments and titles by position from two lists kept by reference, so changes the host
 * makes show up after notifyDataSetChanged. Because getItemPosition is not overridden, pages at
 * unchanged positions keep their existing fragments. The titles list must be at least as long as
 * the fragments list, or getPageTitle throws for the later pages.
 */
package com.bradetro.bCheng.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages with a title each, both lists filled by the host after creation.
 */
public class OnePageAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public OnePageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
