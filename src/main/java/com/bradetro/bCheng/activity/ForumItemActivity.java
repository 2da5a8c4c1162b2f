/*
 * Shows one forum section chosen elsewhere. mData, a ForumMenuItem inherited from BaseActivity,
 * supplies the header title and is passed to three tabbed ForumFragment lists. initData reads its
 * title at once, so mData has to be set before initData runs. The tabs match ForumActivity's
 * three, with flags 1, 2 and 3, but each fragment also receives the item under "data".
 */
package com.bradetro.bCheng.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.ForumMenuPagerAdapter;
import com.bradetro.bCheng.adapter.ForumPagerAdapter;
import com.bradetro.bCheng.bean.ForumMenuBean;
import com.bradetro.bCheng.bean.ForumMenuItem;
import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.fragment.ForumFragment;

import java.util.ArrayList;

public class ForumItemActivity extends BaseActivity<ForumMenuItem> {

    ImageView titleLeft;
    TextView titleName;
    ConstraintLayout title;
    TabLayout tab;
    ViewPager container;
    public ArrayList<BaseFragment> fragments;
    public ArrayList<String> titles;
    public ForumPagerAdapter adapter;
    public ArrayList<ForumMenuBean> datas;//顶部
    public ForumMenuPagerAdapter menuPagerAdapter;//顶部

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_item;
    }

    @Override
    protected void initData() {
        super.initData();
        String title = mData.getTitle();
        initTop(title);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        Bundle bundle;
        ForumFragment fragment;

        titles.add("最新发布");
        fragment = new ForumFragment();
        bundle = new Bundle();
        bundle.putInt("flag",1);
        // The item is stored in every tab's bundle through putSerializable, so ForumMenuItem has
        // to stay Serializable for this to compile.
        bundle.putSerializable("data",mData);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        titles.add("最近活跃");
        fragment = new ForumFragment();
        bundle = new Bundle();
        bundle.putInt("flag",2);
        bundle.putSerializable("data",mData);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        titles.add("今日热点");
        fragment = new ForumFragment();
        bundle = new Bundle();
        bundle.putInt("flag",3);
        bundle.putSerializable("data",mData);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // Titles and fragments are added in the same order, so tab i shows fragment i.
        adapter = new ForumPagerAdapter(getSupportFragmentManager(),fragments,titles);
        container.setAdapter(adapter);
        tab.setupWithViewPager(container);
    }
}
