/*
 * Exercises the push-review console: choosing a topic in TestSettingActivity, the tabs of
 * TestActivity that list item focusids by state, opening an item in TestDetailActivity and pushing
 * it, and the video screen. Each test starts its own StandInServer and resets app state. After
 * each test the property is cleared and the server stopped, so changes to server data never carry
 * over. until advances the main looper in steps, and tab reads the ids held by one state's
 * adapter.
 */
package com.bradetro.bCheng.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.test.BroadCastActivity;
import com.bradetro.bCheng.test.TestActivity;
import com.bradetro.bCheng.test.TestContentActivity;
import com.bradetro.bCheng.test.TestDetailActivity;
import com.bradetro.bCheng.test.TestSettingActivity;
import com.bradetro.bCheng.utils.SPUtils;

import backend.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The push-review console against the backend stand-in (a fresh one per test). */
@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {
    /**
     * Replaced before every test, so each test sees freshly started server data.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        AppStart.reset();
        server = StandInServer.start(0);
        System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        // This undoes what startServer set up, so the next test begins with a new server URL and
        // new data.
        System.clearProperty("bcheng.server");
        server.stop();
    }

    @Test
    public void chooseTopicThenTabsListItsItemsAndSearchById() throws Exception {
        TestActivity console = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Building the console starts the topic picker for a result straight away in this test.
        // The request is taken as it is, without any click.
        Intent open = shadowOf(console).getNextStartedActivityForResult().intent;
        assertEquals(TestSettingActivity.class.getName(), open.getComponent().getClassName());
        Activity setting = Robolectric.buildActivity(TestSettingActivity.class, open).setup().get();
        RecyclerView topics = wait(setting.findViewById(R.id.rec), 2);
        View second = topics.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("民生服务", ((TextView) second.findViewById(R.id.name)).getText().toString());
        // Clicking the second topic finishes the picker with code 200 and stores its id "2" under
        // test_select_id in the cache preferences.
        second.performClick();
        assertEquals(200, shadowOf(setting).getResultCode());
        assertEquals("2", SPUtils.getCacheSp().getString("test_select_id", ""));

        shadowOf(console).receiveResult(open, 200, shadowOf(setting).getResultIntent());
        // For topic 2, tab 0 lists focusids 113 and 114, tab 1 lists 112 and tab 2 is empty.
        assertTrue(until(() -> tab(console, 0).size() == 2 && tab(console, 1).size() == 1));
        assertEquals(Arrays.asList(113, 114), tab(console, 0));
        assertEquals(Arrays.asList(112), tab(console, 1));
        assertEquals(Arrays.asList(), tab(console, 2));

        ((EditText) console.findViewById(R.id.edit)).setText("114");
        console.findViewById(R.id.sure).performClick();
        assertTrue(until(() -> tab(console, 0).size() == 1 && tab(console, 1).isEmpty()));
        assertEquals(Arrays.asList(114), tab(console, 0));
        assertEquals(Arrays.asList(), tab(console, 1));
    }

    @Test
    public void openItemReadHtmlAndTextThenPushMovesItToThePushedTab() throws Exception {
        // Storing topic 1 beforehand lets the console load that topic's items without going
        // through the picker.
        SPUtils.getCacheSp().edit().putString("test_select_id", "1").commit();
        TestActivity console = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(until(() -> tab(console, 0).contains(101)));
        RecyclerView rows = wait(page(console, 0), 1);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(console).getNextStartedActivityForResult().intent;
        TestDetailActivity detail = Robolectric.buildActivity(TestDetailActivity.class, open).setup().get();
        // content is set only after the item's reply arrives. Its HTML is kept so it can be
        // compared with what the raw-text screen shows.
        assertTrue(until(() -> detail.content != null));
        assertEquals("推送", ((TextView) detail.findViewById(R.id.focus)).getText().toString());
        String html = detail.content;
        assertTrue(html.contains("<h2>政务新闻第1条</h2>"));

        detail.findViewById(R.id.detail).performClick();
        Intent raw = shadowOf(detail).getNextStartedActivity();
        Activity content = Robolectric.buildActivity(TestContentActivity.class, raw).setup().get();
        // TestContentActivity shows the HTML as plain text, so the string equals content exactly.
        assertEquals(html, ((TextView) content.findViewById(R.id.text)).getText().toString());

        detail.findViewById(R.id.focus).performClick();
        // Pushing needs confirmation in the mWindow popup. Confirming finishes the detail screen,
        // and handing its result back removes 101 from tab 0.
        detail.mWindow.getContentView().findViewById(R.id.sure).performClick();
        assertTrue(until(detail::isFinishing));
        shadowOf(console).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertFalse(tab(console, 0).contains(101));
        // Pressing sure again reloads the tabs, after which 101 is listed under state 2.
        console.findViewById(R.id.sure).performClick();
        assertTrue(until(() -> tab(console, 2).contains(101)));
        assertFalse(tab(console, 0).contains(101));
    }

    @Test
    public void broadcastPlaysTheGivenUrl() {
        // The URL is built from the current property, so it points at this test's server.
        String url = System.getProperty("bcheng.server") + "/files/video.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BroadCastActivity.class).putExtra("data", url);
        Activity activity = Robolectric.buildActivity(BroadCastActivity.class, intent).setup().get();
        VideoView player = find((ViewGroup) activity.findViewById(R.id.video), VideoView.class);
        assertEquals(url, shadowOf(player).getVideoURIString());
        assertTrue(player.isPlaying());
    }

    /** Lets app time pass (100 ms a step) until the condition holds; false after 20 s. */
    private static boolean until(Callable<Boolean> c) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (c.call()) return true;
        }
        return false;
    }

    /** Idles until the list holds at least n rows, and returns it. */
    private static RecyclerView wait(View list, int n) throws Exception {
        RecyclerView rv = find((ViewGroup) list, RecyclerView.class);
        until(() -> rv.getAdapter() != null && rv.getChildCount() >= n);
        return rv;
    }

    /**
     * The search is depth-first in child order, and each child is tested before its descendants.
     * The group passed in is never tested itself, and null comes back when nothing matches.
     */
    private static <V extends View> V find(ViewGroup group, Class<V> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                V found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerWrapView page(TestActivity console, int state) {
        // fra is indexed by state, so states 0, 1 and 2 are the three tabs, and each fragment's
        // root view is the RecyclerWrapView.
        return (RecyclerWrapView) console.fra.get(state).getView();
    }

    /** The focusids a tab lists. */
    private static List<Integer> tab(TestActivity console, int state) {
        List<Integer> ids = new ArrayList<>();
        // Each call builds a new list, casting every adapter item to TestBean.
        for (Object item : page(console, state).baseRecAdapter.getItems()) {
            ids.add(((TestActivity.TestBean) item).getFocusid());
        }
        return ids;
    }

    /**
     * Empties the server's item list after the detail screen has loaded and then confirms a push.
     * The failed push must re-enable the focus button and leave the screen open.
     */
    @Test
    public void pushOfAnItemGoneFromTheServerKeepsTheDetailOpen() throws Exception {
        SPUtils.getCacheSp().edit().putString("test_select_id", "1").commit();
        TestActivity console = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(until(() -> tab(console, 0).contains(101)));
        RecyclerView rows = wait(page(console, 0), 1);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(console).getNextStartedActivityForResult().intent;
        TestDetailActivity detail = Robolectric.buildActivity(TestDetailActivity.class, open).setup().get();
        assertTrue(until(() -> detail.content != null));
        com.google.gson.JsonArray items = server.data("testItems").getAsJsonArray();
        while (items.size() > 0) items.remove(0);
        detail.findViewById(R.id.focus).performClick();
        detail.mWindow.getContentView().findViewById(R.id.sure).performClick();
        assertTrue(until(() -> detail.findViewById(R.id.focus).isEnabled()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void topicListStopsRefreshingWhenTheServerCannotBeReached() throws Exception {
        // Pointing at port 1 on localhost, where this test runs no server, makes the topic request
        // fail. The refresh spinner must still stop.
        System.setProperty("bcheng.server", "http://127.0.0.1:1");
        Activity setting = Robolectric.buildActivity(TestSettingActivity.class).setup().get();
        SwipeRefreshLayout swipe = setting.findViewById(R.id.fresh_swipe);
        assertTrue(until(() -> !swipe.isRefreshing()));
    }
}
