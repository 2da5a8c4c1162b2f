/*
 * Exercises voting on the vote item with contentId 19 against the shared server. It covers the
 * option list, voting as a guest and as user 2, searching and re-sorting options, and voting from
 * an option's detail screen. votes() reads the tally straight from the server's votes table, so
 * each vote can be checked as exactly one more.
 */
package com.bradetro.bCheng.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.LoginActivity;
import com.bradetro.bCheng.activity.VoteActivity;
import com.bradetro.bCheng.activity.VoteDetailActivity;
import com.bradetro.bCheng.activity.VoteRoleActivity;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.VoteItembean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bradetro.bCheng.article.Art.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    @Before
    public void setUp() {
        start();
    }

    private static int votes(int option) {
        // Walks optionList of the contentId 19 row and returns -1 if no option has that optionId.
        for (com.google.gson.JsonElement e : row("votes", "contentId", "19").getAsJsonArray("optionList")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("optionId").getAsInt() == option) return o.get("num").getAsInt();
        }
        return -1;
    }

    private static View item(RecyclerView rec, int pos) {
        // Laid out 4000 high so each of the three rows gets a view holder.
        rec.measure(0, 0);
        rec.layout(0, 0, 1000, 4000);
        return rec.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void voteList() throws Exception {
        NewsBean news = news(19);
        VoteActivity a = open(VoteActivity.class, news);
        RecyclerView rec = a.findViewById(R.id.rec);
        // The vote item has three options, and the first shows 12 votes.
        assertTrue(until(() -> rec.getAdapter().getItemCount() == 3));
        assertEquals("投票进行中", ((TextView) a.findViewById(R.id.vote_state)).getText().toString());
        assertEquals("12票", ((TextView) item(rec, 0).findViewById(R.id.vote_num)).getText().toString());
        // As a guest, the vote button only starts LoginActivity.
        click(item(rec, 1).findViewById(R.id.handle));
        assertEquals(LoginActivity.class, started(a));

        login();
        // The row at position 1 is tallied as optionId 2.
        int before = votes(2);
        click(item(rec, 1).findViewById(R.id.handle));
        assertTrue(toast("投票成功"));
        // A second vote is refused, so the server count rises by exactly one.
        click(item(rec, 1).findViewById(R.id.handle));
        assertTrue(toast("您已经投过票了"));
        assertEquals(before + 1, votes(2));
        AppStart.settle(); // the reload each vote asks for lands before the search

        EditText keywords = a.findViewById(R.id.keywords);
        keywords.setText("赵");
        // The search runs on the IME search action and leaves the single option matching the
        // keyword.
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(until(() -> a.voteItembeans.size() == 1 && "赵师傅".equals(a.voteItembeans.get(0).getName())));
        // The second radio choice brings back all three options sorted by votes, highest first.
        click(((android.view.ViewGroup) a.findViewById(R.id.radio)).getChildAt(1));
        assertTrue(until(() -> a.voteItembeans.size() == 3 && a.voteItembeans.get(0).getNum() >= a.voteItembeans.get(1).getNum()));

        // A row opens its VoteDetailActivity, and the role button opens VoteRoleActivity, whose
        // page URL ends in /article/19.
        click(item(rec, 0));
        assertEquals(VoteDetailActivity.class, started(a));
        click(a.findViewById(R.id.role));
        assertEquals(VoteRoleActivity.class, started(a));
        VoteRoleActivity role = open(VoteRoleActivity.class, news);
        assertTrue(shadowOf(ArticleTest.inner(role)).getLastLoadedUrl().endsWith("/article/19"));
    }

    @Test
    public void voteOnDetail() throws Exception {
        login();
        NewsBean news = news(19);
        // The third option, parsed from the server row, goes in as data and the news as extra.
        VoteItembean option = new com.google.gson.Gson().fromJson(
                row("votes", "contentId", "19").getAsJsonArray("optionList").get(2), VoteItembean.class);
        android.content.Intent i = new android.content.Intent(RuntimeEnvironment.getApplication(), VoteDetailActivity.class)
                .putExtra("data", option).putExtra("extra", news);
        VoteDetailActivity a = Robolectric.buildActivity(VoteDetailActivity.class, i).setup().get();
        assertEquals("赵师傅", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        int before = votes(3);
        click(a.findViewById(R.id.vote));
        assertTrue(toast("投票成功"));
        // Voting on the detail screen adds one to optionId 3, the option passed in.
        assertEquals(before + 1, votes(3));
    }
}
