/*
 * Drives the article screens (web article, video and vote page) against the shared server after
 * Art.start(), usually as the seeded user 2. Each test opens a screen with a NewsBean fetched from
 * the server, waits with until() for replies and clicks controls through Art.click(). It then
 * checks both the views and the server's tables, such as clickCount and shareCount in news. No
 * page is really fetched, so loaded() calls the screen's WebViewClient to report a finished page.
 * Several tests need that before related items or comments show up.
 */
package com.bradetro.bCheng.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.FollowerActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.activity.WebVideoActivity;
import com.bradetro.bCheng.activity.WebVoteActivity;
import com.bradetro.bCheng.bean.NewsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static com.bradetro.bCheng.article.Art.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Before
    public void setUp() {
        start();
    }

    static WebView inner(android.app.Activity a) {
        // The view at R.id.web is a container whose first child is the platform WebView, which is
        // the class Robolectric shadows.
        return (WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.web)).getChildAt(0);
    }

    /** The page finished loading, as the web view reports it. */
    static void loaded(android.app.Activity a) {
        // Robolectric fetches no page, so the registered client is told that the last loaded URL
        // has finished.
        shadowOf(inner(a)).getWebViewClient().onPageFinished(inner(a), shadowOf(inner(a)).getLastLoadedUrl());
    }

    @Test
    public void readArticle() throws Exception {
        login();
        // User 2 likes article 3 on the server before opening it, so the like button must come up
        // selected.
        post("likeArticle", "appuserId", "2", "dataId", "3", "state", "1");
        // Read before opening, since opening the article must add exactly one to clickCount.
        int reads = num("news", "contentId", "3", "clickCount");
        NewsBean news = news(3);
        WebActivity a = open(WebActivity.class, news);
        assertTrue(until(() -> num("news", "contentId", "3", "clickCount") == reads + 1));
        assertTrue(until(() -> a.findViewById(R.id.agree).isSelected()));
        assertFalse(a.findViewById(R.id.collect).isSelected());
        ShadowWebView web = shadowOf(inner(a));
        assertEquals(news.getLinkUrl(), web.getLastLoadedUrl());
        // Two history entries let back navigate inside the page instead of closing the screen,
        // returning to the article URL.
        web.pushEntryToHistory(news.getLinkUrl());
        web.pushEntryToHistory("http://127.0.0.1/next");
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(news.getLinkUrl(), inner(a).getUrl());
        // Related items are checked only after the page reports that it has finished.
        loaded(a);
        RecyclerView related = a.findViewById(R.id.recRelation);
        assertTrue(until(() -> related.getAdapter().getItemCount() == 5));
        // Measuring and laying out the list creates its row views; without this, getChildAt(0)
        // returns null.
        related.measure(0, 0);
        related.layout(0, 0, 1000, 2000);
        // The first row's first TextView, found depth first, is taken as the title the next screen
        // must carry.
        String title = find(related.getChildAt(0), android.widget.TextView.class).getText().toString();
        click(related.getChildAt(0));
        android.content.Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(title, ((NewsBean) next.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void comment() throws Exception {
        login();
        WebActivity a = open(WebActivity.class, news(2));
        RecyclerView rec = a.findViewById(R.id.rec);
        loaded(a);
        // Article 2 starts with one comment on the server.
        assertTrue(until(() -> rec.getAdapter().getItemCount() == 1));
        EditText input = a.findViewById(R.id.input);
        // Three submissions cover the input rules: empty input, then 161 characters (one over the
        // 160 the toast names), then a short valid text.
        click(a.findViewById(R.id.sure));
        assertTrue(toast("请输入评论内容"));
        // A 161-element char array of '\0', with every char replaced, gives 161 copies of one
        // character.
        input.setText(new String(new char[161]).replace('\0', '长'));
        click(a.findViewById(R.id.sure));
        assertTrue(toast("评论内容过长，请限制在160个字符内"));
        input.setText("说得好");
        click(a.findViewById(R.id.sure));
        assertTrue(toast("评论成功，待审核"));
        // The accepted comment is already counted in the list right after the toast, before any
        // reload.
        assertEquals(2, rec.getAdapter().getItemCount());
        // A second screen on the same article fetches comments again and must see the new one from
        // the server.
        WebActivity again = open(WebActivity.class, news(2));
        loaded(again);
        RecyclerView rec2 = again.findViewById(R.id.rec);
        assertTrue(until(() -> rec2.getAdapter().getItemCount() == 2));
    }

    @Test
    public void likeCollectShareAuthorAndFiles() throws Exception {
        login();
        WebActivity a = open(WebActivity.class, news(1));
        View agree = a.findViewById(R.id.agree), collect = a.findViewById(R.id.collect);
        // Article 1 starts unliked for user 2.
        assertTrue(until(() -> !agree.isSelected()));
        click(agree);
        assertTrue(until(agree::isSelected));
        click(collect);
        assertTrue(until(collect::isSelected));
        // A second click on collect must clear it again.
        click(collect);
        assertTrue(until(() -> !collect.isSelected()));
        int shares = num("news", "contentId", "1", "shareCount");
        // Sharing from the menu is counted on the server as one more shareCount.
        click(a.findViewById(R.id.menu));
        assertTrue(until(() -> num("news", "contentId", "1", "shareCount") == shares + 1));
        // The title icon opens the author's FollowerActivity.
        click(a.findViewById(R.id.title_icon));
        assertEquals(FollowerActivity.class, started(a));
        // The chooser is opened with a no-op callback and null params. The popup it shows offers
        // image, video/audio and file choices, and the image choice starts an activity for a
        // result.
        shadowOf(inner(a)).getWebChromeClient().onShowFileChooser(inner(a), v -> { }, null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.image));
        assertNotNull(shadowOf(a).getNextStartedActivityForResult());
        assertNotNull(pop.findViewById(R.id.video_audio));
        assertNotNull(pop.findViewById(R.id.file));
    }

    @Test
    public void watchVideo() throws Exception {
        login();
        WebVideoActivity a = open(WebVideoActivity.class, news(15));
        // The VideoView sits somewhere under R.id.video, so it is found by type.
        android.widget.VideoView video = find(a.findViewById(R.id.video), android.widget.VideoView.class);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/files/video.mp4"));
        RecyclerView related = a.findViewById(R.id.recRelation);
        assertTrue(until(() -> related.getAdapter().getItemCount() > 0));
        ((EditText) a.findViewById(R.id.input)).setText("好看");
        click(a.findViewById(R.id.sure));
        // The video screen's success toast text differs from the article screen's.
        assertTrue(toast("评论成功，等待审核"));
        click(a.findViewById(R.id.agree));
        assertTrue(until(a.findViewById(R.id.agree)::isSelected));
        click(a.findViewById(R.id.collect));
        assertTrue(until(a.findViewById(R.id.collect)::isSelected));
        int shares = num("news", "contentId", "15", "shareCount");
        click(a.findViewById(R.id.menu));
        assertTrue(until(() -> num("news", "contentId", "15", "shareCount") == shares + 1));
        // Laid out so the adapter's first row has a view holder to click.
        related.measure(0, 0);
        related.layout(0, 0, 1000, 2000);
        click(related.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(WebVideoActivity.class, started(a));
        // Opening a related video starts a new WebVideoActivity and finishes this one.
        assertTrue(a.isFinishing());
    }

    @Test
    public void webVotePage() throws Exception {
        login();
        WebVoteActivity a = open(WebVoteActivity.class, news(5));
        // Signed in, the vote page URL carries appuserId=2 and contentId=5; the guest test below
        // gets only contentId.
        assertTrue(shadowOf(inner(a)).getLastLoadedUrl().endsWith("?appuserId=2&contentId=5"));
        android.widget.TextView focus = a.findViewById(R.id.focus);
        click(focus);
        // Following the author switches the button's label, and a second click switches it back.
        assertTrue(until(() -> "已关注".equals(focus.getText().toString())));
        click(focus);
        assertTrue(until(() -> "+ 关注".equals(focus.getText().toString())));
        click(a.findViewById(R.id.agree));
        assertTrue(until(a.findViewById(R.id.agree)::isSelected));
        click(a.findViewById(R.id.collect));
        assertTrue(until(a.findViewById(R.id.collect)::isSelected));
        ((EditText) a.findViewById(R.id.input)).setText("支持");
        click(a.findViewById(R.id.sure));
        assertTrue(toast("评论成功"));
        // row returns the first comment with dataId 5, so this check holds only while that is the
        // newly posted one.
        assertTrue(until(() -> "支持".equals(row("comments", "dataId", "5").get("content").getAsString())));
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Returns v itself when it matches. Otherwise it searches children depth first, in order,
        // and returns the first match, or null when there is none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void articleWithoutAuthorLoadsItsPage() throws Exception {
        // A NewsBean with only contentId, outType and linkUrl, with no author and no login, must
        // still load linkUrl unchanged.
        NewsBean news = new com.google.gson.Gson().fromJson("{\"contentId\":3,\"outType\":1,\"linkUrl\":\"http://127.0.0.1/article/3\"}", NewsBean.class);
        WebActivity a = open(WebActivity.class, news);
        assertEquals("http://127.0.0.1/article/3", shadowOf(inner(a)).getLastLoadedUrl());
    }

    @Test
    public void webVotePageAsGuestPassesContentId() throws Exception {
        // No login() here, so both news(5) and the page run as a guest.
        WebVoteActivity a = open(WebVoteActivity.class, news(5));
        assertTrue(shadowOf(inner(a)).getLastLoadedUrl().endsWith("/article/5?contentId=5"));
    }
}
