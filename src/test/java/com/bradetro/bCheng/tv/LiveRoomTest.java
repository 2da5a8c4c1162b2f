/*
 * Drives the live-broadcast screens under Robolectric against a local test server. Each test
 * builds a room from a LiveBean intent, or from the intent a list screen started, then lets app
 * time pass with idle. It then checks views, toasts, started intents and the server's stored rows.
 * The landscape/portrait room goes through comments, gifts, sharing and full screen; the other
 * tests cover chat on two more rooms, one room's landscape layout and the addresses two web pages
 * load.
 */
package com.bradetro.bCheng.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.LivePlay3Activity;
import com.bradetro.bCheng.activity.LivePlay4Activity;
import com.bradetro.bCheng.activity.LivePlayActivity;
import com.bradetro.bCheng.activity.LivePlayLandPortActivity;
import com.bradetro.bCheng.activity.VipActivity;
import com.bradetro.bCheng.activity.WatchTvActivity;
import com.bradetro.bCheng.activity.WebLive2Activity;
import com.bradetro.bCheng.bean.LiveBean;
import com.bradetro.bCheng.bean.LiveCommentBean;
import com.bradetro.bCheng.views.LiveVideo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class LiveRoomTest extends TvTestBase {

    /**
     * All addresses in the bean point at this test's server; more is spliced in just before the
     * closing brace, so it must be empty or begin with a comma.
     */
    private Intent live(Class<?> cls, String more) {
        String json = "{\"liveId\":1,\"title\":\"冰雪大世界开园直播\",\"status\":1,\"isGift\":1,\"readNum\":120,"
                + "\"videoUrl\":\"" + base + "/files/video.mp4\",\"linkUrl\":\"" + base + "/files/video.mp4\","
                + "\"contentUrl\":\"" + base + "/article/1\",\"shareUrl\":\"" + base + "/article/1\","
                + "\"snapshotUrl\":\"" + base + "/files/video.png\"" + more + "}";
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("data", bean(json, LiveBean.class));
    }

    private static boolean listed(List<LiveCommentBean> list, String content) {
        for (LiveCommentBean c : list) if (content.equals(c.getContent())) return true;
        return false;
    }

    /** Another viewer's comment appears in the polled list after the screen was paused and resumed. */
    private void chatPolledAfterResume(ActivityController<?> c, List<LiveCommentBean> list) throws Exception {
        // The row is appended only after resume, so it can reach the list only through a later
        // poll. until advances the looper in 100 ms steps for up to 20 s.
        c.pause().resume();
        JsonObject chat = bean("{\"chatId\":90,\"actId\":2,\"liveId\":\"1\",\"content\":\"又来了\"}", JsonObject.class);
        server.data("liveChats").getAsJsonArray().add(chat);
        assertTrue(until(() -> listed(list, "又来了")));
    }

    @Test
    public void landPortRoom() throws Exception {
        ActivityController<LivePlayLandPortActivity> c = Robolectric.buildActivity(LivePlayLandPortActivity.class,
                live(LivePlayLandPortActivity.class, ",\"flag\":1")).setup();
        LivePlayLandPortActivity a = c.get();
        idle(2000);
        // Each test starts a new server, so one opening leaves readNum at 121, against the 120 the
        // intent carries.
        assertEquals(121, row("lives", "liveId", 1).get("readNum").getAsInt());
        // The pattern accepts 120 or 121, so the label may show the intent's count or the bumped
        // one.
        assertTrue(((TextView) a.findViewById(R.id.watch_info)).getText().toString().matches("12[01]人观看中"));
        assertTrue(listed(a.dataList, "太美了！"));
        chatPolledAfterResume(c, a.dataList);

        tap(a.findViewById(R.id.live_comment));
        assertEquals(View.VISIBLE, a.findViewById(R.id.handle).getVisibility());
        EditText input = a.findViewById(R.id.input);
        // A lone space is treated as empty input and answered with a toast.
        input.setText(" ");
        tap(a.findViewById(R.id.sure));
        idle(100);
        assertEquals("请输入评论内容", toast());
        login(3, 500);
        input.setText("好 看");
        tap(a.findViewById(R.id.sure));
        idle(2000);
        // "好 看" is stored and listed as "好看", so this room drops the inner space; the TV comment
        // screen keeps it.
        assertTrue(has("liveChats", "content", "好看"));
        assertTrue(listed(a.dataList, "好看"));

        // With a score of 20, user 4 gets the insufficient-coins toast for gift 3, and VipActivity
        // is started.
        login(4, 20);
        tap(a.findViewById(R.id.gift));
        idle(2000);
        ViewPager pager = a.basePopUpWindow.getContentView().findViewById(R.id.menu_pager);
        // The first pager page is instantiated directly to reach its GridView, which holds 4
        // gifts; position 3 is the last.
        GridView page = (GridView) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals(4, page.getCount());
        page.performItemClick(null, 3, 3);
        idle(100);
        assertEquals("金币不足，请充值", toast());
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The expected 400 is read from the server's users row, not from the local user object.
        login(3, 500);
        page.performItemClick(null, 3, 3);
        idle(2000);
        assertEquals("赠送成功", toast());
        assertEquals(400, row("users", "appuserId", 3).get("score").getAsInt());
        // The gift notice lands at index 0 of dataList with actId 6.
        assertEquals(6, a.dataList.get(0).getActId());

        LiveVideo video = a.findViewById(R.id.video);
        tap(video.findViewById(R.id.dm_switch));
        assertEquals(View.GONE, video.findViewById(R.id.container).getVisibility());
        tap(a.findViewById(R.id.share));
        idle(100);
        assertEquals("分享成功", toast());
        tap(a.findViewById(R.id.menu_full));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }

    @Test
    public void liveListOpensLivePlay3() throws Exception {
        WatchTvActivity page = Robolectric.buildActivity(WatchTvActivity.class).setup().get();
        idle(2000);
        RecyclerView list = page.findViewById(R.id.fresh_rec);
        // The intent started by tapping row 0 is fed straight into LivePlay3Activity, so it gets
        // exactly the extras the list attached.
        assertEquals(3, list.getAdapter().getItemCount());
        click(list, 0);
        ActivityController<LivePlay3Activity> c = Robolectric.buildActivity(LivePlay3Activity.class, nextStarted()).setup();
        idle(2000);
        assertTrue(listed(c.get().dataList, "太美了！"));
        assertEquals(base + "/files/video.mp4", playing(c.get().findViewById(R.id.video)));
        chatPolledAfterResume(c, c.get().dataList);
    }

    @Test
    public void livePlay4PortraitAndLandscape() throws Exception {
        LivePlay4Activity a = Robolectric.buildActivity(LivePlay4Activity.class, live(LivePlay4Activity.class, "")).setup().get();
        idle(2000);
        assertTrue(listed(a.dataList, "太美了！"));
        tap(a.findViewById(R.id.menu_full));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // The qualifier only affects activities built afterwards, so a second instance is built to
        // inflate the landscape layout, which has no R.id.rec.
        RuntimeEnvironment.setQualifiers("+land");
        LivePlay4Activity land = Robolectric.buildActivity(LivePlay4Activity.class, live(LivePlay4Activity.class, "")).setup().get();
        assertEquals(null, land.findViewById(R.id.rec));
        assertEquals(base + "/files/video.mp4", playing(land.findViewById(R.id.video)));
    }

    @Test
    public void webPagesOfALive() throws Exception {
        LivePlayActivity web = Robolectric.buildActivity(LivePlayActivity.class, live(LivePlayActivity.class, "")).setup().get();
        idle(1000);
        // videoUrl and linkUrl carry the same address, so this check holds for either field.
        assertEquals(base + "/files/video.mp4", webUrl(web.findViewById(R.id.web)));
        assertEquals(121, row("lives", "liveId", 1).get("readNum").getAsInt());
        WebLive2Activity web2 = Robolectric.buildActivity(WebLive2Activity.class, live(WebLive2Activity.class, ",\"flag\":2")).setup().get();
        assertEquals("图文直播", ((TextView) web2.findViewById(R.id.title_name)).getText().toString());
        assertEquals(base + "/files/video.mp4", webUrl(web2.findViewById(R.id.web)));
    }
}
