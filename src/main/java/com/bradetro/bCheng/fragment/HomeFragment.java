/*
 * Builds the home screen: a tab strip over a pager of channel fragments, plus search, QR scanning,
 * a column editor and a live-weather badge. initData wires the listeners, then loadNewsType
 * fetches the channel groups. handleMenu caches those groups, or falls back to the cached copy on
 * failure, then rebuilds mNewsTypes and mFragments from the first group and refreshes the adapter
 * and the custom tab views. A network listener reloads the channels when the connection type
 * changes and is unregistered in onDestroyView.
 */
package com.bradetro.bCheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.MyTabLayout;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.ColumnActivity;
import com.bradetro.bCheng.activity.ScanActivity;
import com.bradetro.bCheng.activity.SearchActivity;
import com.bradetro.bCheng.adapter.HomePagerAdapter;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsType;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.bean.SearchType;
import com.bradetro.bCheng.bean.WeatherBean;
import com.bradetro.bCheng.receiver.NetReceiver;
import com.bradetro.bCheng.receiver.NetworkStateHelper;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.DeviceIdUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.OpenFileUtils;
import com.bradetro.bCheng.utils.SPUtils;
import com.bradetro.bCheng.utils.UIUtils;
import com.bradetro.bCheng.views.AutoViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {
    /**
     * This same instance is registered in initData and unregistered in onDestroyView, so it must
     * not be reassigned in between.
     */
    private NetReceiver.IOnNetworkStateChangedListener mNetListener;
    @BindView(R.id.home_tab)
    MyTabLayout mHomeTab;
    @BindView(R.id.home_pager)
    ViewPager mHomePager;
    @BindView(R.id.bar)
    AppBarLayout mBar;
    @BindView(R.id.menu_more)
    ImageView more;
    @BindView(R.id.scan)
    View scan;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.search)
    View search;
    @BindView(R.id.keywords)
    TextView keywords;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.weather)
    ImageView weatherIcon;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.weather_layout)
    ConstraintLayout weather_layout;


    /**
     * HomePagerAdapter holds these two lists by reference, so handleMenu clears and refills them
     * instead of replacing them. Entry i of mNewsTypes describes page i in mFragments and tab i.
     */
    private ArrayList<NewsTypeBean> mNewsTypes;
    private ArrayList<BaseFragment> mFragments;
    private HomePagerAdapter mAdapter;
    /**
     * Holds the latest channel groups. It is sent to ColumnActivity for editing and overwritten by
     * every handleMenu call, including with null when neither the network nor the cache gave a
     * list.
     */
    public ArrayList<NewsType> menuInfo;

    Unbinder unbinder;
    private WeatherBean weatherBean;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd\t\tE");
    Pattern pattern = Pattern.compile("(\\d*)℃");

    public AutoViewPager.AutoAdapter<NewsBean> adapter;
    private List<NewsBean> topNews;

    @Override
    protected void initData() {
        CommontStyleUtils.setViewBackGroundColor(getActivity(), mBar);
        topNews = new ArrayList<>();
        UIUtils.getWidth(mActivity);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchType searchType = new SearchType("新闻搜索", 1);
                mActivity.startActivityWithData(searchType, SearchActivity.class);
            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });
        // The tabs follow the pager's adapter. Each rebuild replaces the tabs, so freshTab must
        // run again after notifyDataSetChanged to restore the custom views.
        mHomeTab.setupWithViewPager(mHomePager);
        weather_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freshWeather();
            }
        });
        mNewsTypes = new ArrayList<>();
        mFragments = new ArrayList<>();

        mAdapter = new HomePagerAdapter(getChildFragmentManager(), mFragments, mNewsTypes);
        mHomePager.setAdapter(mAdapter);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ColumnActivity.class);
                intent.putExtra("data", menuInfo);
                // Request code 3001 is the one onActivityResult matches to read the edited channel
                // groups back.
                startActivityForResult(intent, 3001);
            }
        });
        loadNewsType();
        mNetListener = new NetReceiver.IOnNetworkStateChangedListener() {
            @Override
            public void onChangeToWifi() {
                loadNewsType();
            }

            @Override
            public void onChangeToMobile() {
                // On a switch to mobile data a notice is shown, the held groups are cleared, and
                // the channels are fetched again.
                MyApplication.show(getString(R.string.net_mobile_unavailable));
                if (menuInfo != null)
                    menuInfo.clear();
                loadNewsType();
            }

            @Override
            public void onDisconnected() {

            }
        };
        NetworkStateHelper.INSTANCE.register(mNetListener);
        freshWeather();
        // The listener is attached to the TabLayout itself, so it survives the tab rebuilds that
        // handleMenu triggers.
        setLinstener(mHomeTab);
        freshTab(mHomeTab);
    }

    private void setLinstener(TabLayout mHomeTab) {
        mHomeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab has no custom view until freshTab has run for it, so the indicator toggle
                // is skipped for such tabs.
                View custom = tab.getCustomView();
                if (custom != null) {
                    custom.findViewById(R.id.indicate).setVisibility(View.VISIBLE);
                }
                NewsTypeBean data = mNewsTypes.get(tab.getPosition());
                // A channel with type 6 and link 1 also opens its outLink through OpenFileUtils;
                // the pager still moves to that channel's page.
                if (data.getChannelType() == 6 && data.getLink() == 1) {
                    Log.e("HomeFragment", "跳转浏览器");
                    OpenFileUtils.openUrl(mActivity, data.getOutLink());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View custom = tab.getCustomView();
                if (custom != null) {
                    custom.findViewById(R.id.indicate).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                NewsTypeBean data = mNewsTypes.get(pos);
                // Reselecting a link channel repeats the check, so tapping the current tab again
                // reopens its outside link.
                if (data.getChannelType() == 6 && data.getLink() == 1) {
                    Log.e("HomeFragment", "跳转浏览器");
                    OpenFileUtils.openUrl(mActivity, data.getOutLink());
                }
            }
        });
    }

    private void freshTab(MyTabLayout mHomeTab) {
        for (int i = 0; i < mHomeTab.getTabCount(); i++) {
            TabLayout.Tab tab = mHomeTab.getTabAt(i);
            // getTabAt can return null, so the null check keeps the loop going over the remaining
            // tabs.
            if (tab != null)
                tab.setCustomView(generateTabView(i));
        }
    }

    private View generateTabView(int pos) {
        NewsTypeBean data = mNewsTypes.get(pos);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.tab_item_view2, null);
        if (data != null) {
            TextView name = view.findViewById(R.id.name);
            name.setText(data.getTitle());
            View icon = view.findViewById(R.id.icon);
            // The extra icon appears only for a channel whose title is exactly "直播"; every other
            // tab hides it.
            if (data.getTitle().equals("直播")) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            // handleMenu resets the pager to item 0, so the first tab is created with its
            // indicator already showing; the selection listener moves it afterwards.
            if (pos == 0) {
                view.findViewById(R.id.indicate).setVisibility(View.VISIBLE);
            }
        }

        return view;

    }

    private void scan() {


        // This starts a ZXing scan in ScanActivity on camera 0, with a beep and without keeping
        // the barcode image. The result is parsed in onActivityResult.
        new IntentIntegrator(mActivity)
                .setCaptureActivity(ScanActivity.class)
                .setPrompt("请对准二维码")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(false)
                .initiateScan();
    }

    // 加载菜单
    private void loadNewsType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceUniqueCode", DeviceIdUtils.getDeviceIds(mActivity));
        HttpUtls.getInstance(mFragment).post("https://app.example/bingcheng/frontAPI/achieveChannelSort", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                NetBean<List<NewsType>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<NewsType>>>() {
                }.getType());
                ArrayList<NewsType> menuInfo = (ArrayList<NewsType>) netBean.getInfo();
                // The first group is marked type 0 and every later group type 1, so three groups
                // become 0, 1, 1.
                for (int i = 0; i < menuInfo.size(); i++) {
                    if (i == 0)
                        menuInfo.get(i).setType(0);
                    else
                        menuInfo.get(i).setType(1);
                }
                handleMenu(menuInfo);

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // Passing null makes handleMenu fall back to the cached channel list.
                handleMenu(null);
            }
        });
    }

    private void handleMenu(ArrayList<NewsType> menuInfo) {

        Gson gson = new Gson();
        // The request URL doubles as the shared-preferences key for the cached channel JSON.
        String url = "https://app.example/bingcheng/frontAPI/achieveChannelSort";
        if (menuInfo != null) {
            SPUtils.getCacheSp().edit().putString(url, gson.toJson(menuInfo)).apply();
        } else {
            // An empty cache leaves menuInfo null, so nothing is rebuilt and the current tabs stay
            // as they are.
            String res = SPUtils.getCacheSp().getString(url, "");
            if (!TextUtils.isEmpty(res))
                menuInfo = gson.fromJson(res, new TypeToken<List<NewsType>>() {
                }.getType());
        }
        this.menuInfo = menuInfo;

        if (menuInfo != null) {
            mNewsTypes.clear();
            mFragments.clear();
            // Only the channels of group 0 become tabs. The other groups stay in menuInfo for the
            // column editor.
            if (menuInfo.size() > 0) {
                NewsType newsType = menuInfo.get(0);
                List<NewsTypeBean> newsTypeBeans = newsType.getList();
                mNewsTypes.addAll(newsTypeBeans);
            }
            for (int i = 0; i < mNewsTypes.size(); i++) {
                BaseFragment fragment = null;
                NewsTypeBean newsTypeBean = mNewsTypes.get(i);
                int channelType = newsTypeBean.getChannelType();
                // channelType 2 maps to NewsRecomendFragment, 3 to NewsLiveFragment and 4 to
                // NewsMediaFragment. Type 1 and every other value map to NewsFragment.
                if (channelType == 2) {
                    fragment = new NewsRecomendFragment();
                } else if (channelType == 3) {
                    fragment = new NewsLiveFragment();
                } else if (channelType == 4) {
                    fragment = new NewsMediaFragment();
                } else if (channelType == 1) {
                    fragment = new NewsFragment();
                } else {
                    fragment = new NewsFragment();
                }

                // Each page receives its own NewsTypeBean under the key "data".
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", newsTypeBean);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }


            mAdapter.notifyDataSetChanged();
            freshTab(mHomeTab);
            // The offscreen limit equals the page count, so every channel page is kept alive. With
            // 8 channels the limit is 8.
            mHomePager.setOffscreenPageLimit(mFragments.size());
            mHomePager.setCurrentItem(0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A non-null scan result means this was the scanner's request, and null contents means the
        // user cancelled. Other requests fall through to the column-editor handling.
        if (scanResult != null) {
            // handle scan result
            String contents = scanResult.getContents();
            if (null == contents) {
                MyApplication.show("取消扫描");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 3001://主页菜单
                    // ColumnActivity reports a change with result code 200 and the edited groups
                    // under "data", which then go through the same rebuild as a network load.
                    if (resultCode == 200 && data != null) {
                        menuInfo = (ArrayList<NewsType>) data.getSerializableExtra("data");
                        handleMenu(menuInfo);
                    }
                    break;
            }

        }
    }

    private void freshWeather() {
        SPUtils.getCacheSp().getLong("weather_time", 0);
        // This is a live-weather query for a fixed city, and it also runs again whenever the
        // weather area is tapped.
        WeatherSearchQuery mquery = new WeatherSearchQuery("哈尔滨", WeatherSearchQuery.WEATHER_TYPE_LIVE);
        WeatherSearch mweathersearch = new WeatherSearch(mActivity);
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                // Only rCode 1000 is handled; any other code leaves the temperature and icon
                // unchanged.
                if (rCode == 1000) {
                    LocalWeatherLive localWeatherLive = weatherLiveResult.getLiveResult();
                    temperature.setText(localWeatherLive.getTemperature() + "℃");
                    String weather = localWeatherLive.getWeather();
                    String temp = localWeatherLive.getTemperature();
                    Log.w("6666", "temperature  : " + temp + "℃");
                    Log.w("6666", "weather  : " + weather + "℃");
                    // The first matching keyword wins. For example, "晴转多云" shows the sun, "多云"
                    // shows the cloud, "小雨" shows rain, and an unmatched description falls back to
                    // the sun.
                    if (weather.contains("晴")) {
                        weatherIcon.setBackgroundResource(R.drawable.icon_sun);
                    } else if (weather.contains("云")) {
                        weatherIcon.setBackgroundResource(R.drawable.cloud);
                    } else if (weather.contains("阴")) {
                        weatherIcon.setBackgroundResource(R.drawable.cloud);
                    } else if (weather.contains("雨")) {
                        weatherIcon.setBackgroundResource(R.drawable.rain);
                    } else if (weather.contains("雪")) {
                        weatherIcon.setBackgroundResource(R.drawable.snow);
                    } else {
                        weatherIcon.setBackgroundResource(R.drawable.icon_sun);
                    }
                }
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

            }
        });
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes the listener registered in initData, so network changes no longer reload
        // channels into a destroyed view.
        NetworkStateHelper.INSTANCE.unregister(mNetListener);
    }
}
