/*
 * Drives the app's list screens under Robolectric against a local data server that is started once
 * for the whole class. Each screen is opened with at most one intent extra, and the test asserts
 * that an expected row text appears. The shown helper combines opening and that assertion, then
 * returns the activity so the test can tap rows and read the next started intent. One test appends
 * records to the server's "news" data and removes them in a finally block, so later tests see the
 * data unchanged. Another binds adapters by hand to check that a reused holder reflects only the
 * item bound to it last.
 */
package com.bradetro.bCheng.home;

import static com.bradetro.bCheng.home.H.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.ChildTopicActivity;
import com.bradetro.bCheng.activity.KuaiXunActitity;
import com.bradetro.bCheng.activity.KxListActivity;
import com.bradetro.bCheng.activity.LookVideoListActivity;
import com.bradetro.bCheng.activity.NewsListActivity;
import com.bradetro.bCheng.activity.NewsTopicActivity;
import com.bradetro.bCheng.activity.TopicNewsListActivity;
import com.bradetro.bCheng.activity.VideoNewsListActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.ZhuanTiActivity;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.NewsAdapter;
import com.bradetro.bCheng.adapter.NewsRelativeAdapter;
import com.bradetro.bCheng.bean.Bloger;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.bean.TopicBean;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The tall 2000dp configuration gives the lists room to lay out many rows, so text lookups can
 * reach rows far down a list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ListsTest {

    /**
     * Runs once per class, so the server and its data are shared by every test below. Any change a
     * test makes to that data must be undone by the test itself.
     */
    @BeforeClass
    public static void server() {
        start();
    }

    /**
     * A new Gson instance is created on each call. Beans are built from inline JSON, so a test
     * sets only the fields a screen reads and leaves the rest at their defaults.
     */
    private static <T> T json(String s, Class<T> cls) {
        return new Gson().fromJson(s, cls);
    }

    /**
     * Puts one extra under key, which may carry a null value as in the "none" cases. The failure
     * message names the screen and the text, for example "KxListActivity shows 今日快讯：…".
     */
    private static Activity shown(Class<? extends Activity> cls, String key, java.io.Serializable value, String title) throws Exception {
        Activity a = open(cls, with(cls, key, value));
        assertTrue(cls.getSimpleName() + " shows " + title, shows(a, title));
        return a;
    }

    @Test
    public void topicColumnAndBulletinLists() throws Exception {
        fresh();
        // The channelId extra is a String here but an Integer for KxListActivity below. Swapping
        // the two changes the type of the stored extra.
        Activity topics = shown(NewsTopicActivity.class, "channelId", "1", "亚冬会专题");
        assertTrue(shows(topics, "查看全部历史专题"));
        // The older topic "冰雪旅游季" must only be checked after this "view all history" row has been
        // tapped.
        tapRow(topics, "查看全部历史专题");
        assertTrue(shows(topics, "冰雪旅游季"));

        Activity special = shown(TopicNewsListActivity.class, "data", json("{\"specialId\":1,\"title\":\"亚冬会专题\"}", TopicBean.class), "专题：场馆探访");
        tapRow(special, "专题：场馆探访");
        // next returns the intent the activity started last, so it must be read right after the
        // tap that caused it.
        assertEquals(WebActivity.class.getName(), next(special).getComponent().getClassName());

        shown(ZhuanTiActivity.class, "data", json("{\"title\":\"冰城旅游\",\"columnId\":\"1\",\"columnNew\":[]}", Bloger.class), "冰城头条");
        Activity kx = shown(KxListActivity.class, "channelId", 1, "今日快讯：冰雪节门票开售");
        tapRow(kx, "今日快讯：冰雪节门票开售");
        assertEquals(WebActivity.class.getName(), next(kx).getComponent().getClassName());
        // KuaiXunActitity gets its items through the intent as a Serializable ArrayList. The item
        // has an empty picsrc and an empty userState object.
        ArrayList<NewsBean> passed = new ArrayList<>();
        passed.add(json("{\"title\":\"今日快讯：机场航班正常\",\"outType\":1,\"picsrc\":\"\",\"userState\":{}}", NewsBean.class));
        shown(KuaiXunActitity.class, "data", passed, "今日快讯：机场航班正常");
        shown(NewsListActivity.class, "none", null, "年货市场价格平稳");
        NewsTypeBean video = json("{\"channelId\":5,\"title\":\"视频\",\"channelType\":1}", NewsTypeBean.class);
        shown(LookVideoListActivity.class, "data", video, "冰城夜景延时摄影");
        shown(VideoNewsListActivity.class, "none", null, "雪乡的清晨");
        shown(ChildTopicActivity.class, "data", json("{\"channelId\":2,\"title\":\"要闻\",\"channelType\":1}", NewsTypeBean.class), "冰雪大世界今日开园");
    }

    @Test
    public void groupWithoutChildrenIsLeftOutOfAChannel() throws Exception {
        // Adds a type-2 group under channel 6 with an empty title and no children, plus a copy of
        // news item 1 moved to channel 6. The channel must still show the item's title.
        fresh();
        com.google.gson.JsonArray news = server.data("news").getAsJsonArray();
        com.google.gson.JsonObject group = json("{\"contentId\":900,\"channelId\":\"6\",\"type\":2,\"title\":\"\"}", com.google.gson.JsonObject.class);
        com.google.gson.JsonObject item = null;
        for (com.google.gson.JsonElement e : news)
            if (e.getAsJsonObject().get("contentId").getAsInt() == 1) item = e.getAsJsonObject().deepCopy();
        item.addProperty("contentId", 901);
        item.addProperty("channelId", "6");
        news.add(group);
        news.add(item);
        try {
            shown(ChildTopicActivity.class, "data", json("{\"channelId\":6,\"title\":\"社会\",\"channelType\":1}", NewsTypeBean.class), "冰雪大世界今日开园");
        } finally {
            // Removal happens in finally, so the shared "news" array returns to its former
            // contents even when the assertion fails.
            news.remove(group);
            news.remove(item);
        }
    }

    @Test
    public void reusedRowsShowOnlyTheirOwnItem() throws Exception {
        Activity a = open(NewsTopicActivity.class, with(NewsTopicActivity.class, "channelId", "1"));
        RecyclerView parent = new RecyclerView(a);
        parent.setLayoutManager(new LinearLayoutManager(a));
        NewsAdapter feed = new NewsAdapter(new ArrayList<>(Arrays.asList(
                json("{\"type\":25,\"title\":\"无图媒体稿\",\"ly\":\"冰城号\"}", NewsBean.class),
                json("{\"type\":50,\"displayType\":1,\"outType\":2,\"title\":\"站内稿\"}", NewsBean.class),
                json("{\"type\":50,\"displayType\":1,\"title\":\"外来稿\",\"ly\":\"冰城日报\"}", NewsBean.class))), null);
        feed.setOnChildClick(v -> { });
        feed.onBindViewHolder(feed.onCreateViewHolder(parent, 25), 0);
        BaseRecAdapter.BaseHolder<NewsBean> row = feed.onCreateViewHolder(parent, 50);
        // The same holder is bound to position 1 (outType 2, no ly) and then to position 2 (with
        // ly "冰城日报"). des must be visible after the second bind, whatever the first bind set.
        feed.onBindViewHolder(row, 1);
        feed.onBindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.des).getVisibility());

        NewsRelativeAdapter related = new NewsRelativeAdapter(new ArrayList<>(Arrays.asList(
                json("{\"type\":1,\"title\":\"有图\",\"picsrc\":\"/files/a.png\",\"articleType\":1}", NewsBean.class),
                json("{\"type\":1,\"title\":\"无图\"}", NewsBean.class))), null);
        // The fresh holder is bound only to the picture-less item and gives the reference
        // visibilities. The reused holder first shows the item with picsrc and articleType 1, then
        // must end up matching the reference for both the ad and the delete views.
        BaseRecAdapter.BaseHolder<NewsBean> fresh = related.onCreateViewHolder(parent, 1);
        related.onBindViewHolder(fresh, 1);
        BaseRecAdapter.BaseHolder<NewsBean> reused = related.onCreateViewHolder(parent, 1);
        related.onBindViewHolder(reused, 0);
        related.onBindViewHolder(reused, 1);
        for (int id : new int[]{R.id.ad, R.id.delete})
            assertEquals(fresh.itemView.findViewById(id).getVisibility(), reused.itemView.findViewById(id).getVisibility());
    }
}
