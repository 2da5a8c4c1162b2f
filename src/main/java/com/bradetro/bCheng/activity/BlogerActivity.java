/*
 * Shows a media account's page. loadNews posts the user id, page and mData as mediaId, then fills
 * the header views, the follow label and one tab per channel, each tab a BlogerNewsFragment given
 * its channelId. The fragments and titles lists are shared with OnePageAdapter, so adding to them
 * and calling notifyDataSetChanged makes the tabs appear. A focus tap reads attentionState from
 * the loaded info, posts state 2 or 1, and on a 200 result flips that state and the label. focus
 * does nothing until loadNews has stored info.
 */
package com.bradetro.bCheng.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.OnePageAdapter;
import com.bradetro.bCheng.bean.Follower;
import com.bradetro.bCheng.bean.MediaFollower;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.fragment.BlogerNewsFragment;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BlogerActivity extends BaseActivity<String> {
    ImageView bg;
    ImageView titleLeft;
    ImageView icon;
    TextView name;
    TextView minfo;
    TextView des;
    TextView focus;
    TabLayout tab;
    ViewPager mPager;

    private List<Fragment> fragments;
    private List<String> titles;
    private OnePageAdapter mPagerAdapter;
    /**
     * Null until the first media response arrives; focus depends on it being set.
     */
    public MediaFollower info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bloger;
    }

    @Override
    protected void initData() {
        super.initData();
        // The title starts empty and is replaced with the media title once loadNews gets a
        // response.
        initTop ("");
        fragments = new ArrayList<> ();
        titles = new ArrayList<> ();
        // The adapter keeps these same list objects, so entries added in loadNews appear after
        // notifyDataSetChanged.
        mPagerAdapter = new OnePageAdapter (getSupportFragmentManager (), fragments, titles);

        mPager.setAdapter (mPagerAdapter);
        // Tabs take their labels from the adapter's titles, so they follow the pager's pages.
        tab.setupWithViewPager (mPager);

        loadNews ();
    }

    private void loadNews() {
        HashMap<String, String> map = new HashMap<> ();
        map.put ("appuserId", UserManager.getUserId ());
        map.put ("page", getLoadpager ());
        map.put ("mediaId", mData);
        HttpUtls.getInstance (mActivity).post ("https://app1.citynews.example/bingcheng/frontAPI/achieveMediaInfo", map, new HttpUtls.RealCallback () {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse (call, data);
                // A TypeToken is used because generic types are erased at runtime; NetBean.class
                // alone would not give info the MediaFollower type.
                Type type = new TypeToken<NetBean<MediaFollower>> () {
                }.getType ();
                NetBean<MediaFollower> bean = new Gson ().fromJson (data, type);
                info = bean.getInfo ();
                if (info != null) {
                    // An attentionState of 1 shows the followed label ("已关注"). Any other value
                    // shows the plain follow label ("关注").
                    if(info.getAttentionState ()==1){
                        focus.setText ("已关注");
                    }else{
                        focus.setText ("关注");
                    }
                    Follower media = info.getMedia ();
                    if (media != null) {
                        initTop (media.getTitle ());
                        name.setText (media.getTitle ());
                        des.setText (media.getDesc ());
                        // For example, fbNum 12 and fsNum 340 give "发布12", two tabs, then "粉丝340".
                        minfo.setText ("发布" + media.getFbNum () + "\t\t" + "粉丝" + media.getFsNum ());
                        // The avatar is circle-cropped and the background center-cropped.
                        Glide.with (mActivity).load (media.getShowicon ()).apply (new RequestOptions ().circleCrop ()).into (icon);
                        Glide.with (mActivity).load (media.getBackground ()).apply (new RequestOptions ().centerCrop ()).into (bg);
                    }
                    List<NewsTypeBean> channelList = info.getChannelList ();
                    for (int i = 0; i < channelList.size (); i++) {
                        NewsTypeBean channel = channelList.get (i);
                        String title = channel.getTitle ();
                        titles.add (title);
                    }
                    // This loop runs over titles but reads channelList at the same index. The
                    // indexes line up only because titles was empty before this response.
                    for (int i = 0; i < titles.size (); i++) {
                        BlogerNewsFragment fragment = new BlogerNewsFragment ();
                        Bundle bundle = new Bundle ();
                        bundle.putInt ("channelId", channelList.get (i).getChannelId ());
                        fragment.setArguments (bundle);
                        fragments.add (fragment);

                    }
                    mPagerAdapter.notifyDataSetChanged ();
                    // An offscreen limit equal to the tab count keeps every channel fragment alive
                    // while the user swipes between tabs.
                    mPager.setOffscreenPageLimit (titles.size ());
                }


            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure (call, e);
            }
        });

    }

    /**
     * The title_left view closes the screen; the focus view toggles following.
     */
    public void onViewClicked(View view) {
        switch (view.getId ()) {
            case R.id.title_left:
                finish ();
                break;
            case R.id.focus:
                focus ();
                break;
        }
    }

    private void focus() {
        // media info not loaded yet
        if (info == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<> ();
        map.put ("appuserId", UserManager.getUserId ());
        map.put ("mediaId", mData);
        // state 2 unfollows a followed media, state 1 follows it
        if(info.getAttentionState ()==1) {
            map.put ("state", "2");
        }else{
            map.put ("state", "1");
        }

        HttpUtls.getInstance (mActivity).post ("https://app1.citynews.example/bingcheng/frontAPI/attentionMedia", map, new HttpUtls.RealCallback () {
            @Override
            public void onResponse(Call call, String data) {
                super.onResponse (call, data);
                NetBean bean = new Gson ().fromJson (data, NetBean.class);
                // Local state and the label change only on a 200 result, so they follow what the
                // server accepted. The server's message is shown as given.
                if (bean.getResult () == 200) {
                    MyApplication.show (bean.getMessage ());
                    // A state of 1 becomes 2 (not following); any other state becomes 1. This
                    // matches the request sent above.
                    if(info.getAttentionState ()==1){
                        info.setAttentionState (2);
                        focus.setText ("关注");
                    }else{
                        info.setAttentionState (1);
                        focus.setText ("已关注");
                    }

                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure (call, e);
            }
        });
    }
}
