/*
 * Walks through news search and media search. It checks that a history tag reopens search with its
 * text, that a typed query reaches a results screen whose row opens a web page, and that the query
 * is saved on the server. Clearing history must empty both the tag view and the server's
 * "searches" data. The media search result opens a document detail screen.
 */
package com.bradetro.bCheng.home;

import static com.bradetro.bCheng.home.H.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.SearchActivity;
import com.bradetro.bCheng.activity.SearchMediaActivity;
import com.bradetro.bCheng.activity.SearchResultActivity;
import com.bradetro.bCheng.activity.TextDetailActivity;
import com.bradetro.bCheng.activity.WebActivity;
import com.bradetro.bCheng.bean.SearchType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SearchTest {

    @BeforeClass
    public static void server() {
        start();
    }

    @Test
    public void searchNewsAndMedia() throws Exception {
        fresh();
        login();
        SearchActivity search = open(SearchActivity.class, with(SearchActivity.class, "data", new SearchType("新闻搜索", 1)));
        assertTrue(shows(search, "冰雪"));
        assertTrue(shows(search, "1"));
        // Tapping the "冰雪" tag must start a new search whose SearchType content is that tag text.
        text(search.getWindow().getDecorView(), "冰雪").performClick();
        assertEquals("冰雪", ((SearchType) next(search).getSerializableExtra("data")).getContent());

        ((EditText) search.findViewById(R.id.search)).setText("地铁");
        search.findViewById(R.id.go).performClick();
        Intent typed = next(search);
        assertEquals(SearchResultActivity.class.getName(), typed.getComponent().getClassName());
        SearchResultActivity result = open(SearchResultActivity.class, typed);
        assertTrue(shows(result, "哈尔滨地铁3号线全线贯通"));
        tapRow(result, "哈尔滨地铁3号线全线贯通");
        assertEquals(WebActivity.class.getName(), next(result).getComponent().getClassName());
        // The typed query is expected to be stored by the server as soon as the results screen has
        // loaded.
        assertTrue(server.data("searches").toString().contains("地铁"));

        search.findViewById(R.id.clear).performClick();
        // until is needed because the tags only disappear once the clear request has been
        // answered.
        assertTrue(until(() -> ((ViewGroup) search.findViewById(R.id.flow)).getChildCount() == 0));
        assertFalse(server.data("searches").toString().contains("地铁"));

        SearchMediaActivity media = open(SearchMediaActivity.class, with(SearchMediaActivity.class, "data", new SearchType("文库搜索", 2)));
        assertTrue(shows(media, "冰雪摄影技巧"));
        tapRow(media, "冰雪摄影技巧");
        assertEquals(TextDetailActivity.class.getName(), next(media).getComponent().getClassName());
    }
}
