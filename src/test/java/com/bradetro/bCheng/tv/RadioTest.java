/*
 * Covers the radio list, the player it opens and the TV grid and detail pages. The tapped radio
 * row's intent is replayed into TvPlayActivity, whose audio address and playbill tap are checked.
 * The TV pages are built directly and checked by title and loaded web address.
 */
package com.bradetro.bCheng.tv;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.TVActivity;
import com.bradetro.bCheng.activity.TvDetailActivity;
import com.bradetro.bCheng.activity.TvPlayActivity;
import com.bradetro.bCheng.activity.WatchradioActivity;
import com.bradetro.bCheng.bean.TVBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RadioTest extends TvTestBase {

    @Test
    public void radioListOpensPlayerThatRefusesSwitching() throws Exception {
        WatchradioActivity page = Robolectric.buildActivity(WatchradioActivity.class).setup().get();
        idle(2000);
        assertEquals("听广播", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        RecyclerView list = page.findViewById(R.id.fresh_rec);
        assertEquals(2, list.getAdapter().getItemCount());
        click(list, 0);
        Intent intent = nextStarted();
        // Radio rows carry type 2; the default 0 makes a missing extra fail the check.
        assertEquals(2, intent.getIntExtra("type", 0));
        TvPlayActivity player = Robolectric.buildActivity(TvPlayActivity.class, intent).setup().get();
        idle(2000);
        assertEquals(base + "/files/audio.mp3", playing(player.findViewById(R.id.jc_video)));
        // Tapping a playbill row in a type 2 player does not switch streams; only the toast
        // checked below appears.
        click((RecyclerView) player.playbillFragment.getView().findViewById(R.id.rightRec), 0);
        idle(100);
        assertEquals("广播暂只支持直播无法切换！", toast());
    }

    @Test
    public void tvGridAndDetailPage() throws Exception {
        TVActivity grid = Robolectric.buildActivity(TVActivity.class).setup().get();
        assertEquals("电视", ((TextView) grid.findViewById(R.id.title_name)).getText().toString());
        // A TVBean with only tvId and linkUrl is enough; the detail page must load linkUrl into
        // its WebView.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvDetailActivity.class)
                .putExtra("data", bean("{\"tvId\":1,\"linkUrl\":\"" + base + "/article/1\"}", TVBean.class));
        TvDetailActivity detail = Robolectric.buildActivity(TvDetailActivity.class, intent).setup().get();
        assertEquals("广播电视", ((TextView) detail.findViewById(R.id.title_name)).getText().toString());
        assertEquals(base + "/article/1", webUrl(detail.findViewById(R.id.web)));
    }
}
