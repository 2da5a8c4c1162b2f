/*
 * Robolectric tests for the Mine tab of MainActivity, covering header text, the service grid, menu
 * routing with and without login, and the media-account gate. mine() opens MainActivity, switches
 * to the tab, and keeps the fifth fragment's view in page. Every test must call mine() before
 * using page or host. opened() clicks an entry and returns the class name of the next started
 * activity, checking the host first and then the application, or null if neither recorded one.
 */
package com.bradetro.bCheng.account;

import static com.bradetro.bCheng.account.Acc.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.*;
import com.bradetro.bCheng.bean.BCMediaBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private MainActivity host;
    private View page;

    @BeforeClass
    public static void server() {
        start();
    }

    @Before
    public void setUp() {
        fresh();
    }

    private void mine() {
        host = open(MainActivity.class);
        click(host, R.id.main_mine);
        // Index 4 assumes the Mine fragment is the fifth fragment held by the manager; a different
        // order would point page at another tab.
        page = host.getSupportFragmentManager().getFragments().get(4).getView();
    }

    private String opened(int id) throws Exception {
        click(page, id);
        Intent i = shadowOf(host).getNextStartedActivity();
        // Some entries start activities through the application context rather than the host, so
        // both queues are checked. Each get consumes the recorded intent, so the next call sees
        // only its own.
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void headerAndServices() throws Exception {
        mine();
        assertEquals("手机号", text(page, R.id.des));
        // Logging in while the page is already shown must update the header to the masked number
        // without reopening the tab.
        login();
        assertEquals("139****0001", text(page, R.id.des));
        RecyclerView grid = page.findViewById(R.id.mine_rec);
        int services = server.data("services").getAsJsonArray().size();
        assertTrue(until(() -> grid.getAdapter().getItemCount() == services));
        // Raises user 2's level in the server row and calls onResume directly, then polls
        // MyApplication.cUser until it reports 7.
        row("users", "appuserId", "2").addProperty("level", 7);
        host.getSupportFragmentManager().getFragments().get(4).onResume();
        assertTrue(until(() -> MyApplication.cUser.getLevel() == 7));
    }

    @Test
    public void menuEntries() throws Exception {
        mine();
        // While logged out, collect and invite route to LoginActivity and the other entries open
        // directly; after login() the gated entries open their own screens.
        assertEquals(LoginActivity.class.getName(), opened(R.id.collect));
        assertEquals(LoginActivity.class.getName(), opened(R.id.mine_invite));
        assertEquals(SettingActivity.class.getName(), opened(R.id.mine_setting));
        assertEquals(FeedbackActivity.class.getName(), opened(R.id.mine_feedback));
        assertEquals(DownloadActivity.class.getName(), opened(R.id.download));
        assertEquals(ThePublicActivity.class.getName(), opened(R.id.mine_open));
        login();
        assertEquals(CollectActivity.class.getName(), opened(R.id.collect));
        assertEquals(HistoryActivity.class.getName(), opened(R.id.history));
        assertEquals(InviteActivity.class.getName(), opened(R.id.mine_invite));
        assertEquals(BrokeActivity.class.getName(), opened(R.id.mine_broke));
        assertEquals(UserInfoActivity.class.getName(), opened(R.id.mine_icon));
    }

    @Test
    public void mediaAccountGate() throws Exception {
        mine();
        login();
        click(page, R.id.mine_addcolumn);
        assertTrue(toast("您未申请冰城号，请先申请"));
        click(page, R.id.mine_apply);
        assertTrue(until(() -> shadowOf(host).peekNextStartedActivity() != null));
        assertEquals(ApplyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The media row owned by user 1 is set to isExamine 0 before logging in as that account,
        // which yields the review-pending toast. Setting it to 1 then lets addnews open
        // AddNewsActivity with that media bean.
        JsonObject media = row("medias", "ownerId", "1");
        media.addProperty("isExamine", 0);
        login("13800000000", "01aaacfa5159477ac1c6c3a1a7b2de18");
        click(page, R.id.mine_addnews);
        assertTrue(toast("冰城号审核中，请耐心等待"));
        media.addProperty("isExamine", 1);
        click(page, R.id.mine_addnews);
        assertTrue(until(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(AddNewsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, ((BCMediaBean) i.getSerializableExtra("data")).getIsExamine());
    }
}
