/*
 * Follows media accounts across four screens: the home feed, an account page, the
 * followed-accounts list and the media square. Follower counts are read from the server with
 * fans(id) and polled with until, because each follow or unfollow only shows up on the server
 * after its request is answered. A baseline count is taken before each tap so the checks do not
 * depend on the seed values. The second test changes media 3's isExamine and sets it back in
 * finally.
 */
package com.bradetro.bCheng.home;

import static com.bradetro.bCheng.home.H.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AuroraActivity;
import com.bradetro.bCheng.activity.BlogerActivity;
import com.bradetro.bCheng.activity.ThePublicActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MediaAccountsTest {

    @BeforeClass
    public static void server() {
        start();
    }

    @Test
    public void followBrowseAndUnfollow() throws Exception {
        fresh();
        login();
        // Home opens on its 推荐 channel (NewsRecomendFragment)
        Activity feed = open(MainActivity.class, new Intent());
        assertTrue(shows(feed, "冰城美食"));
        int food = fans("2");
        tapIn(feed, "冰城美食", R.id.handle);
        assertTrue(until(() -> fans("2") == food + 1));
        // The account strip is found as the grandparent of the "冰城旅游" text view. After one follow,
        // its adapter must hold exactly one item.
        RecyclerView strip = (RecyclerView) text(feed.getWindow().getDecorView(), "冰城旅游").getParent().getParent();
        assertTrue(until(() -> strip.getAdapter().getItemCount() == 1));

        BlogerActivity bloger = open(BlogerActivity.class, with(BlogerActivity.class, "data", "1"));
        assertTrue(shows(bloger, "旅游攻略") && shows(bloger, "冰城旅游攻略"));
        assertEquals("冰城旅游", ((TextView) bloger.findViewById(R.id.name)).getText().toString());
        int tour = fans("1");
        bloger.findViewById(R.id.focus).performClick();
        assertTrue(until(() -> fans("1") == tour + 1));
        assertTrue(until(() -> "已关注".equals(((TextView) bloger.findViewById(R.id.focus)).getText().toString())));

        ThePublicActivity mine = open(ThePublicActivity.class, new Intent());
        assertTrue(shows(mine, "冰城旅游") && shows(mine, "冰城美食"));
        // Tapping a followed account must start a screen with the account id "1" as a String
        // extra.
        tapRow(mine, "冰城旅游");
        assertEquals("1", next(mine).getStringExtra("data"));
        tapIn(mine, "冰城美食", R.id.tag);
        assertTrue(until(() -> fans("2") == food));
        // Unfollowing media 2 must leave media 1's count at its followed value of tour + 1.
        assertEquals(tour + 1, fans("1"));

        AuroraActivity aurora = open(AuroraActivity.class, new Intent());
        assertTrue(shows(aurora, "体育") && shows(aurora, "冰城美食"));
        // Tapping the 体育 category must replace the list with that category's accounts, which
        // include 冰城体育.
        text(aurora.getWindow().getDecorView(), "体育").performClick();
        assertTrue(shows(aurora, "冰城体育"));
        int sport = fans("3");
        tapIn(aurora, "冰城体育", R.id.btn_media);
        assertTrue(until(() -> fans("3") == sport + 1));
    }

    @Test
    public void emptyChannelClearsPreviousMedia() throws Exception {
        fresh();
        com.google.gson.JsonObject sport = null;
        for (com.google.gson.JsonElement m : server.data("medias").getAsJsonArray())
            if (m.getAsJsonObject().get("mediaId").getAsString().equals("3")) sport = m.getAsJsonObject();
        // With isExamine 0 on media 3, the 体育 category is expected to return nothing, and "冰城美食"
        // from the previous list must disappear. finally writes 1 back, not the value that was
        // read before.
        sport.addProperty("isExamine", 0);
        try {
            AuroraActivity aurora = open(AuroraActivity.class, new Intent());
            assertTrue(shows(aurora, "体育") && shows(aurora, "冰城美食"));
            text(aurora.getWindow().getDecorView(), "体育").performClick();
            assertTrue(until(() -> text(aurora.getWindow().getDecorView(), "冰城美食") == null));
        } finally {
            sport.addProperty("isExamine", 1);
        }
    }
}
