package com.bradetro.bCheng.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.FollowerActivity;
import com.bradetro.bCheng.activity.WebActivity;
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
        return (WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.web)).getChildAt(0);
    }

    /** The page finished loading, as the web view reports it. */
    static void loaded(android.app.Activity a) {
        shadowOf(inner(a)).getWebViewClient().onPageFinished(inner(a), shadowOf(inner(a)).getLastLoadedUrl());
    }

    @Test
    public void readArticle() throws Exception {
        login();
        post("likeArticle", "appuserId", "2", "dataId", "3", "state", "1");
        int reads = num("news", "contentId", "3", "clickCount");
        NewsBean news = news(3);
        WebActivity a = open(WebActivity.class, news);
        assertTrue(until(() -> num("news", "contentId", "3", "clickCount") == reads + 1));
        assertTrue(until(() -> a.findViewById(R.id.agree).isSelected()));
        assertFalse(a.findViewById(R.id.collect).isSelected());
        ShadowWebView web = shadowOf(inner(a));
        assertEquals(news.getLinkUrl(), web.getLastLoadedUrl());
        web.pushEntryToHistory(news.getLinkUrl());
        web.pushEntryToHistory("http://127.0.0.1/next");
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(news.getLinkUrl(), inner(a).getUrl());
    }

    @Test
    public void comment() throws Exception {
        login();
        WebActivity a = open(WebActivity.class, news(2));
        RecyclerView rec = a.findViewById(R.id.rec);
        loaded(a);
        assertTrue(until(() -> rec.getAdapter().getItemCount() == 1));
        EditText input = a.findViewById(R.id.input);
        click(a.findViewById(R.id.sure));
        assertTrue(toast("请输入评论内容"));
        input.setText(new String(new char[161]).replace('\0', '长'));
        click(a.findViewById(R.id.sure));
        assertTrue(toast("评论内容过长，请限制在160个字符内"));
        input.setText("说得好");
        click(a.findViewById(R.id.sure));
        assertTrue(toast("评论成功，待审核"));
        assertEquals(2, rec.getAdapter().getItemCount());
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
        assertTrue(until(() -> !agree.isSelected()));
        click(agree);
        assertTrue(until(agree::isSelected));
        click(collect);
        assertTrue(until(collect::isSelected));
        click(collect);
        assertTrue(until(() -> !collect.isSelected()));
        int shares = num("news", "contentId", "1", "shareCount");
        click(a.findViewById(R.id.menu));
        assertTrue(until(() -> num("news", "contentId", "1", "shareCount") == shares + 1));
        click(a.findViewById(R.id.title_icon));
        assertEquals(FollowerActivity.class, started(a));
        shadowOf(inner(a)).getWebChromeClient().onShowFileChooser(inner(a), v -> { }, null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.image));
        assertNotNull(shadowOf(a).getNextStartedActivityForResult());
        assertNotNull(pop.findViewById(R.id.video_audio));
        assertNotNull(pop.findViewById(R.id.file));
    }
}
