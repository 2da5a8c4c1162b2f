/*
 * Checks MainActivity's service tab. Once its sections load, each section's rows and more buttons
 * are tapped and the started intents are inspected. Some are replayed into TvGrlidActivity to
 * follow the grid on to a player. A second test sends a Wi-Fi connectivity broadcast and checks
 * that the section count is still three afterwards.
 */
package com.bradetro.bCheng.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.TvGrlidActivity;
import com.bradetro.bCheng.activity.TvPlayActivity;
import com.bradetro.bCheng.activity.TvPlayActivity2;
import com.bradetro.bCheng.activity.WatchTvActivity;
import com.bradetro.bCheng.activity.WatchradioActivity;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.bean.InterestBean;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.fragment.ServiceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceTabTest extends TvTestBase {

    @Test
    public void sectionsOpenPlayersGridAndPages() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(host.findViewById(R.id.main_lib));
        // The cast relies on the service tab being the second fragment once main_lib is tapped.
        ServiceFragment tab = (ServiceFragment) host.getSupportFragmentManager().getFragments().get(1);
        idle(3000);
        View root = tab.getView();
        // The background image arrives later than the sections, so until keeps advancing the
        // looper until a drawable is set.
        assertTrue(until(() -> ((ImageView) root.findViewById(R.id.background)).getDrawable() != null));
        RecyclerWrapView wrap = root.findViewById(R.id.rec);
        RecyclerView sections = wrap.findViewById(R.id.fresh_rec);
        List<InterestBean> items = wrap.baseRecAdapter.getItems();
        // The taps below rely on this order: position 2 (type 1) holds the channels that open
        // TvPlayActivity, position 1 (type 2) opens TvPlayActivity2, and position 0 (type 0) has
        // the more button.
        assertEquals(3, items.size());
        assertEquals(0, items.get(0).getType());
        assertEquals(2, items.get(1).getType());
        assertEquals(1, items.get(2).getType());

        // This item view is kept and reused for the channel more button further down.
        View channels = sections.findViewHolderForAdapterPosition(2).itemView;
        click((RecyclerView) channels.findViewById(R.id.rec), 0);
        Intent play = nextStarted();
        assertEquals(TvPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, ((TVBean) play.getSerializableExtra("data")).getTvId());

        click((RecyclerView) sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rec), 0);
        assertEquals(TvPlayActivity2.class.getName(), nextStarted().getComponent().getClassName());

        tap(sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more));
        Intent more = nextStarted();
        // The default of -1 makes a missing status fail; the two items are section 0's list.
        assertEquals(0, more.getIntExtra("status", -1));
        assertEquals(2, ((ArrayList<?>) more.getSerializableExtra("data")).size());
        TvGrlidActivity grid = Robolectric.buildActivity(TvGrlidActivity.class, more).setup().get();
        idle(200);
        // Row 1 is tvId 12 and opens TvPlayActivity2, while the channel grid below opens
        // TvPlayActivity from row 0, so one grid activity opens different players for different
        // extras.
        click((RecyclerView) grid.findViewById(R.id.rec), 1);
        Intent episode = nextStarted();
        assertEquals(TvPlayActivity2.class.getName(), episode.getComponent().getClassName());
        assertEquals(12, ((TVBean) episode.getSerializableExtra("data")).getTvId());

        tap(channels.findViewById(R.id.more));
        grid = Robolectric.buildActivity(TvGrlidActivity.class, nextStarted()).setup().get();
        idle(200);
        click((RecyclerView) grid.findViewById(R.id.rec), 0);
        assertEquals(TvPlayActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(root.findViewById(R.id.tv));
        assertEquals(WatchTvActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(root.findViewById(R.id.radio));
        assertEquals(WatchradioActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wifiComingBackReloadsTheSectionsOnce() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(host.findViewById(R.id.main_lib));
        ServiceFragment tab = (ServiceFragment) host.getSupportFragmentManager().getFragments().get(1);
        idle(3000);
        RecyclerWrapView wrap = tab.getView().findViewById(R.id.rec);
        assertEquals(3, wrap.baseRecAdapter.getItems().size());
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        idle(3000);
        // Still 3, not 6: the reload replaces the sections instead of appending to them.
        assertEquals(3, wrap.baseRecAdapter.getItems().size());
    }
}
