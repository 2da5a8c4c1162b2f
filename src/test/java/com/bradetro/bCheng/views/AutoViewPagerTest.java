/*
 * Builds an AutoViewPager inside a Robolectric activity and gives it a three-item adapter. It then
 * advances the paused main looper by one AutoTextHandler.DELAY at a time, to check that the pager
 * moves forward on its own and that from the last page it wraps back to page 0.
 */
package com.bradetro.bCheng.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.bradetro.bCheng.views.adapter.AutoTextHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoViewPagerTest {

    @Test
    public void advancesOnItsOwnAndWrapsToTheFirstPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoViewPager pager = new AutoViewPager(activity);
        activity.setContentView(pager);
        // The adapter returns layout 0, does nothing in handleItem and gives null image URLs, so
        // the assertions below depend only on its page count, three here.
        pager.setAdapter(new AutoViewPager.AutoAdapter<String>(activity, Arrays.asList("a", "b", "c")) {
            @Override
            public int getLayout() {
                return 0;
            }

            @Override
            public void handleItem(View view, int position) {
            }

            @Override
            public String getImageUrl(String s) {
                return null;
            }
        });
        Duration tick = Duration.ofMillis(AutoTextHandler.DELAY);
        // Idling for exactly one delay is expected to move the pager once, from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(tick);
        assertEquals(1, pager.getCurrentItem());
        // From the last index, 2, one more tick is expected to wrap to 0, because there are three
        // pages and index 3 does not exist.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(tick);
        assertEquals(0, pager.getCurrentItem());
    }
}
