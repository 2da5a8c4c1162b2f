/*
 * Checks that ImagePicView tags each tile with its list index and treats the trailing entry as the
 * add slot. The list starts with one empty FileBean as that slot, and a picked file is then
 * inserted before it. Clicks go through the listener set with setListener, which records each
 * tile's tag.
 */
package com.bradetro.bCheng.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.bradetro.bCheng.bean.FileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePicViewTest {

    @Test
    public void tilesCarryTheirIndexAndTheLastIsTheAddSlot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicView picker = new ImagePicView(activity);
        final List<FileBean> files = new ArrayList<>();
        // This no-argument FileBean stays last in the list and serves as the add slot.
        files.add(new FileBean());
        final List<Object> tapped = new ArrayList<>();
        picker.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapped.add(v.getTag());
            }
        });
        ImagePicView.ImgAdapter adapter = picker.new ImgAdapter(files);
        picker.setAdapter(adapter);
        // A picked file goes in before the add slot, as the screens do.
        files.add(files.size() - 1, new FileBean(FileBean.Type.IMAGE, "/sdcard/a.jpg", 1, "a.jpg"));
        adapter.notifyDataChanged();

        assertEquals(2, picker.getChildCount());
        picker.getChildAt(1).performClick();
        picker.getChildAt(0).performClick();
        // Tapping the last tile (index 1) recorded files.size() - 1 = 1, and tapping the first
        // tile recorded 0.
        assertEquals(files.size() - 1, tapped.get(0));
        assertEquals(0, tapped.get(1));
    }
}
