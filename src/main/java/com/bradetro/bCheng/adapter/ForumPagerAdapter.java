package com.bradetro.bCheng.adapter;

import android.support.v4.app.FragmentManager;

import com.bradetro.bCheng.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * The forum's post tabs, paged like the community tabs.
 */
public class ForumPagerAdapter extends CommunityPagerAdapter {

    public ForumPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles);
    }
}
