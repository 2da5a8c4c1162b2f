/*
 * Checks following authors against the shared server as user 2. The test follows from an author's
 * FollowerActivity, unfollows from the user's own FollowActivity and sees a follower in
 * FollowByActivity. Server state is confirmed through followed(), which posts
 * achieveMyAttentionList directly.
 */
package com.bradetro.bCheng.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.FollowActivity;
import com.bradetro.bCheng.activity.FollowByActivity;
import com.bradetro.bCheng.activity.FollowerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.bradetro.bCheng.article.Art.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Before
    public void setUp() {
        start();
    }

    private static View item(RecyclerView rec, int pos) {
        // Measured and laid out 4000 high so the needed rows get view holders; otherwise
        // findViewHolderForAdapterPosition returns null.
        rec.measure(0, 0);
        rec.layout(0, 0, 1000, 4000);
        return rec.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static RecyclerView list(View root) throws Exception {
        RecyclerView rec = ArticleTest.find(root.findViewById(R.id.rec), RecyclerView.class);
        // Waits for an adapter holding at least one row, because the adapter can be absent until
        // the reply arrives.
        assertTrue(until(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() > 0));
        return rec;
    }

    /** Asked after the reply's toast, so the stand-in already holds the change. */
    private static boolean followed(String who, String whom) throws Exception {
        // A plain text search in the reply. For whom "3" it matches "appuserId":3, but the
        // trailing comma keeps it from matching "appuserId":30,.
        return post("achieveMyAttentionList", "appuserId", who).contains("\"appuserId\":" + whom + ",");
    }

    @Test
    public void followerPageAndMyLists() throws Exception {
        login();
        // Opens the author of news 1, whose seeded name is checked next.
        FollowerActivity a = open(FollowerActivity.class, news(1).getAuthor());
        assertEquals("李明", ((TextView) a.findViewById(R.id.name)).getText().toString());
        list(a.getWindow().getDecorView());
        TextView follow = a.findViewById(R.id.follow);
        click(follow);
        assertTrue(toast("关注成功"));
        assertEquals("已关注", follow.getText().toString());
        // User 2 now follows user 3 on the server.
        assertTrue(followed("2", "3"));

        FollowActivity mine = Robolectric.setupActivity(FollowActivity.class);
        RecyclerView rec = list(mine.getWindow().getDecorView());
        // The first row of user 2's own list is user 3, and its button unfollows.
        click(item(rec, 0).findViewById(R.id.follow));
        assertTrue(toast("取消关注成功"));
        assertFalse(followed("2", "3"));

        // User 4 follows user 2 directly on the server, so user 4 heads user 2's follower list.
        post("attentionAppuser", "appuserId", "4", "attentionId", "2", "state", "1");
        FollowByActivity fans = Robolectric.setupActivity(FollowByActivity.class);
        assertEquals("王芳", ((TextView) item(list(fans.getWindow().getDecorView()), 0).findViewById(R.id.name)).getText().toString());
    }
}
