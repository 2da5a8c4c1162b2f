/*
 * Exercises the two TV players: TvPlayActivity with its playbill and comment fragments, and
 * TvPlayActivity2 with its episode list. Each test builds an intent from TVBean JSON and sets up
 * the activity. It then gives the activity time to load and checks the VideoView's address, the
 * toasts and the stored comments.
 */
package com.bradetro.bCheng.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.TvPlayActivity;
import com.bradetro.bCheng.activity.TvPlayActivity2;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.bean.PlaybillBean;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.bean.TvCommentBean;
import com.bradetro.bCheng.bean.TvPlay2Bean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class TvPlayTest extends TvTestBase {

    /**
     * type goes in twice, inside the bean and as a separate extra; the 3000 ms idle lets the
     * screen's requests finish before callers read the fragments.
     */
    private TvPlayActivity open(String tv, int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvPlayActivity.class)
                .putExtra("data", bean(tv, TVBean.class)).putExtra("type", type);
        TvPlayActivity a = Robolectric.buildActivity(TvPlayActivity.class, intent).setup().get();
        idle(3000);
        return a;
    }

    @Test
    public void channelAsksForItsAddressAndGuidePlaysBack() throws Exception {
        TvPlayActivity a = open("{\"tvId\":2,\"type\":2,\"linkUrl\":\"" + base + "/files/video.mp4\"}", 1);
        assertEquals(base + "/files/video.mp4", playing(a.findViewById(R.id.jc_video)));
        RecyclerView days = a.playbillFragment.getView().findViewById(R.id.leftRec);
        RecyclerView guide = a.playbillFragment.getView().findViewById(R.id.rightRec);
        assertEquals(3, days.getAdapter().getItemCount());
        // The loop keeps the selection flag of the last status 2 entry, so the check fails when no
        // entry has status 2.
        List<PlaybillBean> today = a.playbillFragment.leftDatas.get(1).getList();
        boolean airing = false;
        for (PlaybillBean p : today) if (p.getStatus() == 2) airing = p.isSelect();
        assertTrue(airing);

        // Row 0 of day 0 switches the player to an address with an endtime= query part.
        click(days, 0);
        idle(300);
        click(guide, 0);
        idle(2000);
        assertTrue(playing(a.findViewById(R.id.jc_video)).contains("endtime="));

        click(days, 2);
        idle(300);
        click(guide, 0);
        idle(300);
        assertEquals("请耐心等待！", toast());
    }

    @Test
    public void commentsListAndSend() throws Exception {
        TvPlayActivity a = open("{\"tvId\":1,\"type\":1,\"linkUrl\":\"" + base + "/files/video.mp4\"}", 1);
        tap(a.findViewById(R.id.fans));
        RecyclerWrapView rec = a.fragment.getView().findViewById(R.id.rec);
        assertEquals("新闻很及时", a.fragment.commentBeans.get(0).getContent());
        EditText input = a.fragment.getView().findViewById(R.id.input);
        // Spaces and a newline still count as empty.
        input.setText("  \n ");
        tap(a.fragment.getView().findViewById(R.id.sure));
        idle(100);
        assertEquals("请输入评论内容", toast());
        // 61 copies of one character, one past the 60-character limit.
        input.setText(new String(new char[61]).replace('\0', '好'));
        tap(a.fragment.getView().findViewById(R.id.sure));
        idle(100);
        assertEquals("评论内容过长，请限制在60个字符以内", toast());

        login(3, 500);
        // Only the outer spaces are trimmed: the comment is stored as "好 节目", and the box is
        // cleared after the send.
        input.setText(" 好 节目 ");
        tap(a.fragment.getView().findViewById(R.id.sure));
        idle(2000);
        assertTrue(has("tvComments", "content", "好 节目"));
        assertEquals("", input.getText().toString());
        boolean listed = false;
        for (TvCommentBean c : a.fragment.commentBeans) listed |= "好 节目".equals(c.getContent());
        assertTrue(listed);
        // Two rows: the comment loaded before plus the new one.
        assertEquals(2, rec.baseRecAdapter.getItemCount());
    }

    @Test
    public void episodesFirstPlaysTapPlaysAnother() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvPlayActivity2.class)
                .putExtra("data", bean("{\"tvId\":11,\"type\":0}", TVBean.class));
        TvPlayActivity2 a = Robolectric.buildActivity(TvPlayActivity2.class, intent).setup().get();
        idle(2000);
        RecyclerWrapView rec = a.findViewById(R.id.rec);
        List<TvPlay2Bean.InfoBean> episodes = rec.baseRecAdapter.getItems();
        assertEquals(3, episodes.size());
        // The first episode is marked and played on load; tapping row 2 moves the mark off row 0
        // and plays row 2's linkUrl.
        assertTrue(episodes.get(0).isClick());
        assertEquals(episodes.get(0).getLinkUrl(), playing(a.findViewById(R.id.jc_video)));

        click((RecyclerView) rec.findViewById(R.id.fresh_rec), 2);
        idle(200);
        assertFalse(episodes.get(0).isClick());
        assertTrue(episodes.get(2).isClick());
        assertEquals(episodes.get(2).getLinkUrl(), playing(a.findViewById(R.id.jc_video)));
    }
}
