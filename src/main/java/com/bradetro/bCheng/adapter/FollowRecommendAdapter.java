/*
 * Reuses FollowAdapter's rows unchanged; setClickListener is only another name for
 * setOnClickListener, and the constructor requires an ArrayList.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;

import com.bradetro.bCheng.bean.Follower;

import java.util.ArrayList;

/**
 * 推荐关注列表，行与关注列表相同
 */
public class FollowRecommendAdapter extends FollowAdapter {

    public FollowRecommendAdapter(ArrayList<Follower> data, AdapterListener<Follower> listener) {
        super(data, listener);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        setOnClickListener(clickListener);
    }
}
