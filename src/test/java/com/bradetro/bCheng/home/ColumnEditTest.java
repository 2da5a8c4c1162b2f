/*
 * Checks channel editing from the home screen. Channels are moved between the shown and hidden
 * grids of ColumnActivity, the new order is checked on the server under the device's key and then
 * in the tabs, and NewsMenuHandleActivity removes one more channel. The server comes from H and is
 * started once for the class.
 */
package com.bradetro.bCheng.home;

import static com.bradetro.bCheng.home.H.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.ColumnActivity;
import com.bradetro.bCheng.activity.NewsMenuHandleActivity;
import com.bradetro.bCheng.bean.NewsType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ColumnEditTest {

    @BeforeClass
    public static void server() {
        start();
    }

    /**
     * Tab names are joined with single spaces and trimmed, so the result can be compared with one
     * string.
     */
    private static String tabs(MainActivity host) {
        TabLayout tab = host.findViewById(R.id.home_tab);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tab.getTabCount(); i++)
            s.append(((TextView) tab.getTabAt(i).getCustomView().findViewById(R.id.name)).getText()).append(' ');
        return s.toString().trim();
    }

    /**
     * Returns the JSON array of channel ids, held as strings, that the server saved for this
     * device.
     */
    private static String shown(String device) {
        return server.data("deviceChannels").getAsJsonObject().get(device).toString();
    }

    @Test
    public void editChannelOrder() throws Exception {
        fresh();
        MainActivity host = open(MainActivity.class, new Intent());
        assertTrue(until(() -> tabs(host).equals("推荐 要闻 直播 冰城号 视频")));
        host.findViewById(R.id.menu_more).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // The menu handed to the editor is kept so that its first two entries can later be passed
        // to the group editor.
        ArrayList<NewsType> menu = (ArrayList<NewsType>) request.intent.getSerializableExtra("data");

        ColumnActivity column = open(ColumnActivity.class, request.intent);
        TextView edit = column.findViewById(R.id.title_right);
        // The title button toggles edit mode and shows a confirm label while editing. A second
        // click saves the order and finishes the screen.
        edit.performClick();
        assertEquals("确定", edit.getText().toString());
        GridView shown = column.findViewById(R.id.flow), hidden = column.findViewById(R.id.flow_hide);
        // Tapping hidden item 0 moves it into the shown grid, and tapping shown item 1 hides it,
        // which gives the server order 1, 3, 4, 5, 6.
        hidden.performItemClick(null, 0, 0);
        shown.performItemClick(null, 1, 0);
        edit.performClick();
        assertTrue(until(column::isFinishing));
        // The first key of deviceChannels is taken as this device's; with one device having saved,
        // it is the only key.
        String device = server.data("deviceChannels").getAsJsonObject().keySet().iterator().next();
        assertEquals("[\"1\",\"3\",\"4\",\"5\",\"6\"]", shown(device));
        shadowOf(host).receiveResult(request.intent, shadowOf(column).getResultCode(), shadowOf(column).getResultIntent());
        assertTrue(until(() -> tabs(host).equals("推荐 直播 冰城号 视频 社会")));

        ArrayList<NewsType> groups = new ArrayList<>(menu.subList(0, 2));
        // The group editor receives the first two menu entries. Tapping its third flow child and
        // confirming drops channel 4, leaving 1, 3, 5, 6 with result code 200.
        NewsMenuHandleActivity handle = open(NewsMenuHandleActivity.class, with(NewsMenuHandleActivity.class, "data", groups));
        ((ViewGroup) handle.findViewById(R.id.flow)).getChildAt(2).performClick();
        handle.findViewById(R.id.title_right).performClick();
        assertTrue(until(handle::isFinishing));
        assertEquals(200, shadowOf(handle).getResultCode());
        assertEquals("[\"1\",\"3\",\"5\",\"6\"]", shown(device));
    }
}
