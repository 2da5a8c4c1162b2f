/*
 * Robolectric tests for the invite, feedback, collection and reading-history screens. Each runs
 * against a server that start() brings up once per class, with fresh() called before every test.
 * Tests seed state with post(...) and login(...), then open or build an activity. They poll with
 * until(...) while data loads asynchronously, then assert on views, toasts, or server rows read
 * back through row(...) and server.data(...). The items helper reaches into a RecyclerWrapView's
 * adapter, so assertions can inspect the loaded beans instead of rendered rows.
 */
package com.bradetro.bCheng.account;

import static com.bradetro.bCheng.account.Acc.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.CollectActivity;
import com.bradetro.bCheng.activity.FeedbackActivity;
import com.bradetro.bCheng.activity.HistoryActivity;
import com.bradetro.bCheng.activity.InviteActivity;
import com.bradetro.bCheng.activity.TextDetailActivity;
import com.bradetro.bCheng.activity.VideoDetailActivity;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.bean.HistoryBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    /**
     * Runs once for the whole class, so all tests share this server; only the fresh() call in
     * setUp runs between tests.
     */
    @BeforeClass
    public static void server() {
        start();
    }

    @Before
    public void setUp() {
        fresh();
    }

    /**
     * Casts the view with the given id to RecyclerWrapView and returns its adapter's item list,
     * unchecked, as NewsBean; a view of another type throws ClassCastException.
     */
    private static List<NewsBean> items(android.app.Activity a, int id) {
        return ((RecyclerWrapView) a.findViewById(id)).baseRecAdapter.getItems();
    }

    @Test
    public void inviteCode() throws Exception {
        // Registers a new number: the SMS code is requested, then read back through sms(...) for
        // registration. The account is new, so the invite entry area R.id.bottom is expected to be
        // visible.
        post("achieveSMSCode", "phone", "13700000014");
        post("regiWithText", "phone", "13700000014", "passWord", "e14fcd72fc01736928c70c08a0328de5", "smsCode", sms("13700000014"));
        login("13700000014", "e14fcd72fc01736928c70c08a0328de5");
        InviteActivity a = open(InviteActivity.class);
        assertTrue(until(() -> a.findViewById(R.id.bottom).getVisibility() == View.VISIBLE));
        assertTrue(text(a, R.id.invite_code).startsWith("BC"));
        // Confirming with an empty code must only raise the prompt toast. The inviter's count is
        // read after this step, so it serves as the baseline.
        click(a, R.id.confirm);
        assertTrue(toast("请填写邀请码"));
        // Baseline of the inviter's inviteNum, which makes the final check relative: 4 before
        // means 5 after one successful invite.
        int before = row("users", "invite", "BC1002").get("inviteNum").getAsInt();
        type(a, R.id.code_ed, "BC1002");
        click(a, R.id.confirm);
        assertTrue(toast("邀请成功"));
        assertEquals(View.GONE, a.findViewById(R.id.bottom).getVisibility());
        assertEquals(before + 1, row("users", "invite", "BC1002").get("inviteNum").getAsInt());
    }

    @Test
    public void feedbackWithImage() throws Exception {
        FeedbackActivity a = open(FeedbackActivity.class);
        // The picker group's first child is taken as the add-image control; clicking it starts an
        // image pick, which pick(...) answers with shot.png.
        View add = ((android.view.ViewGroup) a.findViewById(R.id.picker)).getChildAt(0);
        click(add);
        pick(a, "shot.png");
        type(a, R.id.input_content, "页面打不开");
        type(a, R.id.contact, "13900000001");
        click(a, R.id.title_right);
        assertTrue(toast(s(R.string.upload_success)));
        // The last entry of the server's feedbacks array is the submission just made, and it must
        // carry exactly one file.
        JsonArray all = server.data("feedbacks").getAsJsonArray();
        assertEquals(1, all.get(all.size() - 1).getAsJsonObject().getAsJsonArray("files").size());
    }

    @Test
    public void collections() throws Exception {
        login();
        // Seeds one collected article and two collected files for user 2, so the news tab is
        // expected to hold exactly one item, with contentId 3.
        post("collectArticle", "appuserId", "2", "dataId", "3", "state", "1");
        post("collectFile", "appuserId", "2", "fileId", "1", "state", "1");
        post("collectFile", "appuserId", "2", "fileId", "5", "state", "1");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_mine);
        click(main, R.id.collect);
        // Robolectric only records the intent MainActivity started, so CollectActivity is built
        // from that recorded intent.
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View list = a.getSupportFragmentManager().findFragmentById(R.id.collect_news).getView();
        assertTrue(until(() -> ((RecyclerWrapView) list.findViewById(R.id.rec)).baseRecAdapter.getItemCount() == 1));
        NewsBean n = (NewsBean) ((RecyclerWrapView) list.findViewById(R.id.rec)).baseRecAdapter.getItems().get(0);
        assertEquals("3", n.getContentId() + "");
        RecyclerView media = a.getSupportFragmentManager().findFragmentById(R.id.collect_media).getView().findViewById(R.id.fresh_rec);
        // Waiting for position 1 to get a view holder means both seeded files are laid out. In
        // this order, row 1 opens the text detail and row 0 opens the video detail.
        assertTrue(until(() -> media.findViewHolderForAdapterPosition(1) != null));
        click(media.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(TextDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(media.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readingHistory() throws Exception {
        login("13800000000", "01aaacfa5159477ac1c6c3a1a7b2de18");
        post("readArticle", "appuserId", "1", "dataId", "1");
        post("readArticle", "appuserId", "1", "dataId", "2");
        HistoryActivity a = open(HistoryActivity.class);
        // Expects three history rows after the two reads posted here, so the count also depends on
        // whatever history user 1 already has on the server.
        assertTrue(until(() -> items(a, R.id.rec).size() == 3));
        assertTrue(items(a, R.id.rec).get(0).getExtraData() instanceof HistoryBean);
        // The title's right button clears the history, and the list is then polled until it is
        // empty.
        click(a, R.id.title_right);
        assertTrue(until(() -> items(a, R.id.rec).isEmpty()));
    }
}
