/*
 * Drives DragSortGridView with synthetic touch events under Robolectric. The grid has four columns
 * and four text tiles, its first item is pinned with setNoPositionChangeItemCount(1), and its
 * adapter's onDataModelMove reorders the shared items list. The drag helper long-presses one tile,
 * moves to another tile and releases, and the test then checks the list order. Dropping C onto the
 * pinned first tile is expected to place it just after that tile, and a drag that starts on the
 * pinned tile is expected to change nothing.
 */
package com.bradetro.bCheng.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DragSortGridViewTest {
    /**
     * Backing model for the adapter; its first entry is the one held in place by the pin count set
     * below.
     */
    private final List<String> items = new ArrayList<>(Arrays.asList("推荐", "A", "B", "C"));

    @Test
    public void dropBeforeAPinnedItemLandsAfterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final DragSortGridView grid = new DragSortGridView(activity);
        grid.setNumColumns(4);
        grid.setAdapter(new DragAdapter() {
            @Override
            public void onDataModelMove(int from, int to) {
                // Remove first, then insert at the target index. Example: from 3 to 1 on [推荐, A,
                // B, C] removes C, giving [推荐, A, B], then inserts it at index 1, giving [推荐, C,
                // A, B].
                items.add(to, items.remove(from));
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = new TextView(parent.getContext());
                // Four columns and four fixed 100-pixel tiles put every tile in one row, so drag()
                // can keep y constant and address tiles by child index.
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                view.setText(items.get(position));
                return view;
            }
        });
        grid.setNoPositionChangeItemCount(1);
        grid.setDragLongPressTime(500);
        activity.setContentView(grid);
        // Runs the pending layout so the children exist and have positions before drag() reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();

        // Dropping C (index 3) on the pinned 推荐 (index 0) is expected to give the same order as a
        // single move from 3 to 1.
        drag(grid, 3, 0);
        assertEquals(Arrays.asList("推荐", "C", "A", "B"), items);
        // Dragging the pinned tile itself to index 2 is expected to leave the order unchanged.
        drag(grid, 0, 2);
        assertEquals(Arrays.asList("推荐", "C", "A", "B"), items);
    }

    private void drag(DragSortGridView grid, int from, int to) {
        View a = grid.getChildAt(from), b = grid.getChildAt(to);
        // y is the vertical centre of the source tile, and each x is 5 pixels inside a tile's left
        // edge, so every point falls inside a tile of the single row.
        float y = a.getTop() + a.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.getLeft() + 5, y, 0));
        // 600 ms is longer than the 500 ms passed to setDragLongPressTime, so the press has lasted
        // long enough to count as a long press before the move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // All three events share downTime t, which makes them one gesture; their event times
        // increase after the press.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, b.getLeft() + 5, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, b.getLeft() + 5, y, 0));
        // Lets any work posted by the drop run before the caller asserts on the list.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
