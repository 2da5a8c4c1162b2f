/*
 * Drives the community screens end to end under Robolectric, against one StandInServer started for
 * the whole class. The app finds that server through the bcheng.server system property. Each test
 * resets app state and installs user 2 as the current user, then builds activities, clicks views
 * and follows the intents each screen starts, checking that each intent names the expected
 * activity before opening it. Replies arrive on other threads, so await polls while idling the
 * main looper. Results are read from screen fields and from the server's tables as JSON. The
 * server is shared, so rows a test adds stay for later tests unless that test removes them.
 */
package com.bradetro.bCheng.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.DraftBean;
import com.bradetro.bCheng.activity.AllKindActivity;
import com.bradetro.bCheng.activity.AskHelpActivity;
import com.bradetro.bCheng.activity.CommunityHelpActivity2;
import com.bradetro.bCheng.activity.DraftActivity;
import com.bradetro.bCheng.activity.ForumActivity;
import com.bradetro.bCheng.activity.ForumItemActivity;
import com.bradetro.bCheng.activity.HelpDetaiActivity;
import com.bradetro.bCheng.activity.NearbyActivitiesActivity;
import com.bradetro.bCheng.activity.SearchActivity;
import com.bradetro.bCheng.activity.UploadActivity;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.fragment.FocusFragment;
import com.bradetro.bCheng.utils.SPUtils;
import com.google.gson.Gson;

import backend.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The community area's jobs against the backend stand-in, logged in as user 2.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * Shared by every test in the class, so a table changed by one test stays changed for the
     * next.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // The URL below is built from whatever port() reports, not from the argument passed here.
        server = StandInServer.start(0);
        // The app reaches the server only through this property, so it must be set before any test
        // builds an activity.
        System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void login() {
        AppStart.reset();
        // The user is parsed from JSON with appuserId 2. Server-side checks later in the class
        // depend on that id, such as the boundCommunity entry keyed "2".
        MyApplication.cUser = new Gson().fromJson("{\"appuserId\":2,\"nickName\":\"测试用户\",\"phone\":\"13900000001\"}", User.class);
    }

    /**
     * Each round checks the condition first, so a condition that already holds costs no wait.
     * Otherwise the round sleeps 20 ms of wall time for network threads and then advances the main
     * looper 100 ms so posted and delayed callbacks run. After at most 1000 rounds the final
     * assert checks once more and fails with "timed out".
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.call());
    }

    /**
     * Checking the component before building means a click that started the wrong screen fails
     * here instead of creating an unrelated activity. setup() takes the activity through create,
     * start and resume.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Every screen and fragment in these tests keeps its list under fresh_rec. The result is null
     * when the given root has no such view.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.fresh_rec);
    }

    /** Clicks, then lets the looper run so the debounced click listeners take the next click. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound view, so callers
     * first wait until the list has laid out enough children.
     */
    private static View row(RecyclerView rec, int pos) {
        return rec.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The table comes back as a JSON element, and its string form lets assertions search it with
     * contains.
     */
    private static String json(String table) {
        return server.data(table).toString();
    }

    /**
     * Opens the community tab, checks its header and feed, follows the nearby-news entry, then
     * picks another community through AllKindActivity and checks that both the fragment and the
     * server record the choice.
     */
    @Test
    public void communityTabShowsFeedOpensListsAndPicksCommunity() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(host.findViewById(R.id.main_copy));
        // The fourth fragment the host's manager holds is taken to be the community tab; the cast
        // fails if that order changes.
        FocusFragment f = (FocusFragment) host.getSupportFragmentManager().getFragments().get(3);
        await(() -> f.dataList.size() > 3);
        assertEquals("中央大街社区", f.extra.getName());
        assertEquals("社区通知：本周六清雪", f.dataList.get(4).getTitle());

        click(f.getView().findViewById(R.id.mine_broke));
        NearbyActivitiesActivity nearby = open(NearbyActivitiesActivity.class, shadowOf(host).getNextStartedActivity());
        await(() -> !nearby.dataList.isEmpty());
        assertEquals("附近新开一家超市", nearby.dataList.get(0).getTitle());

        click(f.getView().findViewById(R.id.nearby));
        // The picker is started for a result, so the request intent is kept in order to hand the
        // result back by hand later.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        AllKindActivity kinds = open(AllKindActivity.class, pick);
        RecyclerView right = kinds.findViewById(R.id.right);
        // Both the adapter count and the laid-out child count must reach 2, because row() needs a
        // bound holder at position 1.
        await(() -> right.getAdapter().getItemCount() == 2 && right.getChildCount() == 2);
        click(row(right, 1));
        await(kinds::isFinishing);
        // The picker's result code and data are passed to the host explicitly; only then does the
        // host's result handling run and update the fragment.
        shadowOf(host).receiveResult(pick, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        // The second picker row carries community id 2. The server then stores the binding as
        // "2":"2", keyed by the user id set in login.
        await(() -> f.extra.getCommunityId() == 2);
        assertTrue(json("boundCommunity").contains("\"2\":\"2\""));
    }

    /**
     * Loads the forum's menu page and latest list, then checks the entry points: add, search, the
     * first section tile, and the all-sections tile with its picker.
     */
    @Test
    public void forumShowsSectionPagesAndPostTabs() throws Exception {
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class).setup().get();
        await(() -> forum.menuPagerAdapter.getCount() == 1);
        RecyclerView latest = list(forum.fragments.get(0).getView());
        await(() -> latest.getAdapter().getItemCount() >= 4);

        click(forum.findViewById(R.id.add));
        open(UploadActivity.class, shadowOf(forum).getNextStartedActivity());
        // Focusing the search box, with no click, is enough to start SearchActivity, as the next
        // started intent shows.
        forum.findViewById(R.id.lib_search).requestFocus();
        open(SearchActivity.class, shadowOf(forum).getNextStartedActivity());

        // The pager's first child is the first page of menu tiles, and tiles are addressed by
        // their position in it.
        ViewGroup page = (ViewGroup) ((ViewGroup) forum.findViewById(R.id.menu_pager)).getChildAt(0);
        assertEquals("城事论坛", text(page.getChildAt(0), R.id.name));
        click(page.getChildAt(0));
        ForumItemActivity section = open(ForumItemActivity.class, shadowOf(forum).getNextStartedActivity());
        // The section's first fragment view can still be null right after the activity opens, so
        // the condition checks it before looking up the list.
        await(() -> section.fragments.get(0).getView() != null && list(section.fragments.get(0).getView()).getChildCount() >= 2);

        assertEquals("全部分类", text(page.getChildAt(3), R.id.name));
        click(page.getChildAt(3));
        AllKindActivity kinds = open(AllKindActivity.class, shadowOf(forum).getNextStartedActivity());
        RecyclerView right = kinds.findViewById(R.id.right);
        await(() -> right.getChildCount() == 2);
        click(row(right, 1));
        // Unlike the community tab, here the picker itself starts ForumItemActivity with a plain
        // start instead of returning a result.
        ForumItemActivity quiet = open(ForumItemActivity.class, shadowOf(kinds).getNextStartedActivity());
        await(() -> quiet.fragments.get(0).getView() != null && list(quiet.fragments.get(0).getView()).getChildCount() >= 2);
        assertEquals("求推荐靠谱的家政", text(row(list(quiet.fragments.get(0).getView()), 0), R.id.title));
    }

    /**
     * Writes a post with an attached image, saves it as a draft on back press, reopens it from
     * DraftActivity and sends it, checking both the draft store and the server's news table.
     */
    @Test
    public void postIsSavedAsDraftReopenedAndSent() throws Exception {
        // Clearing the cache preferences empties user_draft, so the draft list below holds exactly
        // one row.
        SPUtils.getCacheSp().edit().clear().commit();
        UploadActivity up = Robolectric.buildActivity(UploadActivity.class).setup().get();
        // menuItem is filled asynchronously after the screen opens, so the wait must finish before
        // text is entered.
        await(() -> up.menuItem != null);
        ((EditText) up.findViewById(R.id.input_title)).setText("冬季供暖讨论");
        ((EditText) up.findViewById(R.id.input_content)).setText("今年供暖怎么样？");
        // The picker's first child starts file choosing for a result. The test answers with code
        // 200 and a FileBean under "data" that points at a file it creates itself.
        click(((ViewGroup) up.findViewById(R.id.picker)).getChildAt(0));
        Intent pickFile = shadowOf(up).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Opening and closing the stream creates a zero-byte file, so the picked path exists.
        new FileOutputStream(file).close();
        FileBean picked = new FileBean(FileBean.Type.IMAGE, file.getPath(), 0, file.getName());
        shadowOf(up).receiveResult(pickFile, 200, new Intent().putExtra("data", picked));
        // A back press with unsent content shows the popup po. Its sure button stores the draft as
        // JSON under user_draft.
        up.onBackPressed();
        click(up.po.getContentView().findViewById(R.id.sure));
        assertTrue(SPUtils.getCacheSp().getString("user_draft", "").contains("冬季供暖讨论"));

        DraftActivity drafts = Robolectric.buildActivity(DraftActivity.class).setup().get();
        RecyclerView rec = list(drafts.getWindow().getDecorView());
        await(() -> rec.getChildCount() == 1);
        click(row(rec, 0));
        UploadActivity again = open(UploadActivity.class, shadowOf(drafts).getNextStartedActivity());
        assertEquals("冬季供暖讨论", ((EditText) again.findViewById(R.id.input_title)).getText().toString());
        // Sending the reopened draft removes it from the store, leaving the JSON empty array "[]".
        // It also adds a news row that holds both the title and the attached file's name.
        click(again.findViewById(R.id.sure));
        await(again::isFinishing);
        assertEquals("[]", SPUtils.getCacheSp().getString("user_draft", ""));
        assertTrue(json("news").contains("冬季供暖讨论"));
        assertTrue(json("news").contains("photo.png"));
    }

    /**
     * Lists neighbour-help items and opens one, checking the detail's copy-address and call
     * actions. It then files a new request through AskHelpActivity, first with empty fields and
     * then filled in.
     */
    @Test
    public void neighbourHelpListsDetailsAndAsks() throws Exception {
        CommunityHelpActivity2 hub = Robolectric.buildActivity(CommunityHelpActivity2.class).setup().get();
        RecyclerView all = list(hub.getWindow().getDecorView());
        // The adapter may still be null before the first reply, so it is checked before its count.
        await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() >= 4 && all.getChildCount() > 0);
        assertEquals("提供家电清洗", text(row(all, 0), R.id.title));
        click(row(all, 0));
        HelpDetaiActivity detail = open(HelpDetaiActivity.class, shadowOf(hub).getNextStartedActivity());
        assertEquals("服务详情", text(detail.getWindow().getDecorView(), R.id.title_name));
        // Copy puts the address text on the system clipboard, and call starts an intent whose data
        // is a tel: URI with the provider's number.
        click(detail.findViewById(R.id.copy));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("道里区 中央大街1号", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail.findViewById(R.id.call));
        assertEquals("tel:13900000009", shadowOf(detail).getNextStartedActivity().getDataString());

        click(hub.findViewById(R.id.send));
        AskHelpActivity ask = open(AskHelpActivity.class, shadowOf(hub).getNextStartedActivity());
        // Sending with every field empty only shows a toast asking for a title and leaves the
        // screen open.
        click(ask.findViewById(R.id.send));
        await(() -> "请输入标题".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) ask.findViewById(R.id.input_title)).setText("求助：帮忙搬家");
        ((EditText) ask.findViewById(R.id.input_content)).setText("周六上午需要两个人帮忙");
        ((EditText) ask.findViewById(R.id.address)).setText("红军街5号");
        // The street button opens a region dialog, and its confirm button is clicked by its text.
        // The chosen region then appears in the saved help row in the joined form the assertion
        // expects.
        click(ask.findViewById(R.id.street));
        Dialog picker = ShadowDialog.getLatestDialog();
        clickText(picker.getWindow().getDecorView(), "确定");
        click(ask.findViewById(R.id.send));
        await(ask::isFinishing);
        String helps = json("helps");
        assertTrue(helps.contains("求助：帮忙搬家") && helps.contains("黑龙江省-哈尔滨市_道里区") && helps.contains("红军街5号"));
    }

    /**
     * Walks the tree depth-first and clicks every TextView whose text equals the given string, not
     * just the first one. If none matches, nothing is clicked and no error is raised.
     */
    private static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }

    /**
     * Sends a draft passed in through the "data" extra whose item has lyId 2, and checks that the
     * news row reaches the server with that section.
     */
    @Test
    public void draftKeepsItsSectionWhenSent() throws Exception {
        SPUtils.getCacheSp().edit().clear().commit();
        DraftBean draft = new Gson().fromJson("{\"title\":\"雪后路况\",\"content\":\"早高峰注意慢行\",\"item\":{\"lyId\":2,\"title\":\"生活服务\"}}", DraftBean.class);
        UploadActivity up = Robolectric.buildActivity(UploadActivity.class, new Intent().putExtra("data", draft)).setup().get();
        AppStart.settle();
        click(up.findViewById(R.id.sure));
        await(up::isFinishing);
        // Stays null if no news row carries this title.
        com.google.gson.JsonObject sent = null;
        for (com.google.gson.JsonElement e : server.data("news").getAsJsonArray())
            if ("雪后路况".equals(e.getAsJsonObject().get("title").getAsString())) sent = e.getAsJsonObject();
        // The row is removed before the assertion, so the shared news table loses it whether or
        // not the check passes.
        server.data("news").getAsJsonArray().remove(sent);
        assertEquals("2", sent.get("lyId").getAsString());
    }
}
