/*
 * Checks the home screen. It covers the five channel tabs and their page fragments, the weather
 * widget refreshed from changed server data, the rows of the recommend feed and where they lead,
 * the quick-news strip, and the media logo. It also checks that the cached channel order still
 * builds five tabs with the server unreachable, and covers the recommend video strip. All steps
 * run on H's shared server and helpers.
 */
package com.bradetro.bCheng.home;

import static com.bradetro.bCheng.home.H.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BlogerActivity;
import com.bradetro.bCheng.activity.KuaiXunActitity;
import com.bradetro.bCheng.activity.LookVideoListActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.WebVideoActivity;
import com.bradetro.bCheng.fragment.HomeFragment;
import com.bradetro.bCheng.fragment.NewsFragment;
import com.bradetro.bCheng.fragment.NewsLiveFragment;
import com.bradetro.bCheng.fragment.NewsMediaFragment;
import com.bradetro.bCheng.fragment.NewsRecomendFragment;
import com.bradetro.bCheng.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A 4000dp-tall screen lets the lists lay out many more rows at once, so text() can find rows far
 * down a feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class HomeChannelsTest {

    @BeforeClass
    public static void server() {
        start();
    }

    private static List<String> tabs(MainActivity host) {
        TabLayout tab = host.findViewById(R.id.home_tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tab.getTabCount(); i++)
            names.add(((TextView) tab.getTabAt(i).getCustomView().findViewById(R.id.name)).getText().toString());
        return names;
    }

    @Test
    public void channelTabs() throws Exception {
        fresh();
        MainActivity host = open(MainActivity.class, new Intent());
        assertTrue(until(() -> tabs(host).size() == 5));
        assertEquals("[推荐, 要闻, 直播, 冰城号, 视频]", tabs(host).toString());
        List<Class<?>> pages = new ArrayList<>();
        Fragment media = null;
        // The host's first fragment is the home page, and its child fragments are the channel
        // pages.
        for (Fragment f : host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            pages.add(f.getClass());
            if (f instanceof NewsMediaFragment) media = f;
        }
        assertTrue(pages.containsAll(java.util.Arrays.asList(NewsRecomendFragment.class, NewsFragment.class, NewsLiveFragment.class, NewsMediaFragment.class)));

        assertTrue(shows(host, "-12℃"));
        // The server's first weather entry is edited in place, and clicking the widget reloads it.
        // The values are set back afterwards because the server is shared by later tests.
        com.google.gson.JsonObject harbin = server.data("weather").getAsJsonArray().get(0).getAsJsonObject();
        harbin.addProperty("temperature", "-20");
        harbin.addProperty("weather", "小雪");
        host.findViewById(R.id.weather_layout).performClick();
        assertTrue(shows(host, "-20℃"));
        // A snow entry must switch the weather icon's background to the snow drawable.
        assertEquals(R.drawable.snow, shadowOf(host.findViewById(R.id.weather).getBackground()).getCreatedFromResId());
        harbin.addProperty("temperature", "-12");
        harbin.addProperty("weather", "晴");
        assertTrue(shows(host, "冰雪大世界开园直播"));
        assertTrue(shows(host, "亚冬会专题"));
        assertTrue(shows(host, "冰城旅游攻略"));
        assertTrue(shows(host, "老旧小区供暖改造完成"));
        tapRow(host, "老旧小区供暖改造完成");
        Intent article = next(host);
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(shows(host, "今日快讯：机场航班正常"));
        host.findViewById(R.id.rl_kx).performClick();
        Intent kx = next(host);
        assertEquals(KuaiXunActitity.class.getName(), kx.getComponent().getClassName());
        // The quick-news screen receives three items as a serializable list under the key
        // KuaiXunActitity.data.
        assertEquals(3, ((List<?>) kx.getSerializableExtra(KuaiXunActitity.data)).size());

        media.getView().findViewById(R.id.logo).performClick();
        Intent bloger = next(host);
        assertEquals(BlogerActivity.class.getName(), bloger.getComponent().getClassName());
        assertEquals("1", bloger.getStringExtra("data"));
        // The channel-sort reply is cached in the cache preferences, keyed by its request URL; the
        // offline step below needs that entry.
        assertFalse(SPUtils.getCacheSp().getString("https://app.example/bingcheng/frontAPI/achieveChannelSort", "").isEmpty());
        // With the server pointed at port 1, a new MainActivity can only get its five tabs from
        // the cached order. The finally block points the app back at the shared server.
        System.setProperty("bcheng.server", "http://127.0.0.1:1");
        try {
            MainActivity offline = open(MainActivity.class, new Intent());
            assertTrue(until(() -> tabs(offline).size() == 5));
        } finally {
            start();
        }
    }

    @Test
    public void recommendVideoStrip() throws Exception {
        fresh();
        MainActivity main = open(MainActivity.class, new Intent());
        // A one-element array lets the polling lambda hand the found view out.
        View[] video = new View[1];
        assertTrue(until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments())
                if (f instanceof NewsRecomendFragment && f.getView() != null) video[0] = text(f.getView(), "航拍冰雪大世界");
            return video[0] != null;
        }));
        View strip = video[0];
        while (!(strip.getParent() instanceof RecyclerView)) strip = (View) strip.getParent();
        // The first climb stops at the video's own item in the nearest RecyclerView, and clicking
        // it opens WebVideoActivity. The next climb continues to the first ancestor that contains
        // the more button.
        strip.performClick();
        assertEquals(WebVideoActivity.class.getName(), next(main).getComponent().getClassName());
        while (strip.findViewById(R.id.more) == null) strip = (View) strip.getParent();
        strip.findViewById(R.id.more).performClick();
        // The more button opens the video list, which must show a further video title.
        assertTrue(shows(open(LookVideoListActivity.class, next(main)), "雪乡的清晨"));
    }
}
