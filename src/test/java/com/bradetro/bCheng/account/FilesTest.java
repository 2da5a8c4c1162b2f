/*
 * Robolectric tests for the file selector, the download screen with its service, download-folder
 * choice, and file management. setUp wipes FileUtils.DOWNLOAD and recreates it, so each test
 * starts from an empty root. Helpers read the adapter's item list, find an index by FileBean name,
 * and wait for a RecyclerView row to be laid out before returning its view. indexOf must therefore
 * be called after the list has loaded, because its result feeds rowAt. Activities started for a
 * result are built by hand from the recorded intent, and their results are fed back with
 * receiveResult.
 */
package com.bradetro.bCheng.account;

import static com.bradetro.bCheng.account.Acc.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.DocumentActivity;
import com.bradetro.bCheng.activity.DownloadActivity;
import com.bradetro.bCheng.activity.DownloadPathActivity;
import com.bradetro.bCheng.activity.FileSelectActivity;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.bean.DownloadBean;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.service.DownloadService;
import com.bradetro.bCheng.utils.FileUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * The same path setUp clears; tests build their fixture files and folders under it.
     */
    private final File root = new File(FileUtils.DOWNLOAD);

    @BeforeClass
    public static void server() {
        start();
    }

    @Before
    public void setUp() {
        fresh();
        // Empties the download folder with false passed through to deleteFolderFile. The mkdirs
        // afterwards makes sure the root exists whether or not that call removed it.
        FileUtils.deleteFolderFile(FileUtils.DOWNLOAD, false);
        root.mkdirs();
    }

    private static List<?> items(Activity a) {
        return ((RecyclerWrapView) a.findViewById(R.id.rec)).baseRecAdapter.getItems();
    }

    /**
     * Waits for the row at pos to get a view holder and returns its item view. The result of until
     * is ignored, so if the row never appears the second lookup returns null and .itemView throws
     * NullPointerException.
     */
    private static View rowAt(Activity a, int pos) throws Exception {
        RecyclerView rv = a.findViewById(R.id.fresh_rec);
        until(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Linear scan of the items by FileBean name that returns the first match, or -1 if none; a
     * non-FileBean item throws ClassCastException. Passing -1 on to rowAt would never find a view
     * holder.
     */
    private static int indexOf(Activity a, String name) {
        List<?> l = items(a);
        for (int i = 0; i < l.size(); i++) if (((FileBean) l.get(i)).getName().equals(name)) return i;
        return -1;
    }

    @Test
    public void pickDocumentFromDevice() throws Exception {
        // The fixture lives under external storage rather than the download root, since the
        // selector is expected to list documents found on the device.
        File doc = new File(Environment.getExternalStorageDirectory(), "docs/report.pdf");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "%PDF-1.4".getBytes());
        // Type TEXT with max 1 asks for a single document, so one tap must finish with result code
        // 200 and the chosen FileBean under data, carrying the file's absolute path.
        Intent in = new Intent().putExtra("data", FileBean.Type.TEXT).putExtra("max", 1);
        FileSelectActivity a = Robolectric.buildActivity(FileSelectActivity.class, in).setup().get();
        assertTrue(until(() -> indexOf(a, "report.pdf") >= 0));
        click(rowAt(a, indexOf(a, "report.pdf")));
        assertEquals(200, shadowOf(a).getResultCode());
        assertEquals(doc.getAbsolutePath(), ((FileBean) shadowOf(a).getResultIntent().getSerializableExtra("data")).getPath());
    }

    @Test
    public void downloadShowsProgressAndState() throws Exception {
        MediaBean m = new MediaBean();
        m.setFileUrl("https://app1.example/files/doc.pdf");
        DownloadBean b = new DownloadBean();
        b.setData(m);
        b.setPath(FileUtils.DOWNLOAD);
        Application app = RuntimeEnvironment.getApplication();
        // The service is created but not started. Its binder is registered with the shadow
        // application, so the activity's bindService connects to this same instance.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, new Intent().putExtra("data", b)).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.get().onBind(null));
        ActivityController<DownloadActivity> screen = Robolectric.buildActivity(DownloadActivity.class, new Intent().putExtra("data", b)).setup();
        DownloadActivity a = screen.get();
        // Starts the download only after the screen is set up and bound.
        service.startCommand(0, 1);
        // State 1 is the value this test treats as finished. It is checked together with progress
        // 100, the file existing on disk, and the row's state text.
        assertTrue(until(() -> items(a).size() == 1 && ((DownloadBean) items(a).get(0)).getState() == 1));
        assertEquals(100, ((DownloadBean) items(a).get(0)).getProgress());
        assertTrue(new File(b.getFileAbsPath()).exists());
        assertEquals("下载完成", ((android.widget.TextView) rowAt(a, 0).findViewById(R.id.state)).getText().toString());
        click(rowAt(a, 0));
        Intent view = shadowOf(a).getNextStartedActivity();
        // Opening the finished row must hand out a content URI. The URI is queried for
        // OpenableColumns to check that its display name and byte size match the downloaded file.
        assertEquals("content", view.getData().getScheme());
        try (android.database.Cursor c = a.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("doc.pdf", c.getString(c.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertEquals(new File(b.getFileAbsPath()).length(), c.getLong(c.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
        // Destroying the screen must unregister it: the service's private mListeners list is read
        // by reflection and must then be empty.
        screen.pause().stop().destroy();
        java.lang.reflect.Field listeners = DownloadService.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        assertTrue(((List<?>) listeners.get(service.get())).isEmpty());
    }

    @Test
    public void pickTargetFolder() throws Exception {
        // One folder and one plain file sit under the root. The picker must list only the folder,
        // hence the expected size of 1.
        new File(root, "music").mkdirs();
        Files.write(new File(root, "a.txt").toPath(), new byte[1]);
        DownloadPathActivity a = Robolectric.buildActivity(DownloadPathActivity.class, new Intent()).setup().get();
        assertEquals(1, items(a).size());
        click(rowAt(a, 0));
        // Tapping the folder starts a nested DownloadPathActivity for a result, built here from
        // that intent. Its choose button returns 200, that result is passed back to the first
        // screen, and the first screen must then finish with the folder's path.
        Intent sub = shadowOf(a).getNextStartedActivityForResult().intent;
        DownloadPathActivity b = Robolectric.buildActivity(DownloadPathActivity.class, sub).setup().get();
        click(b, R.id.choose);
        assertEquals(200, shadowOf(b).getResultCode());
        shadowOf(a).receiveResult(sub, 200, shadowOf(b).getResultIntent());
        assertTrue(a.isFinishing());
        assertEquals(new File(root, "music").getAbsolutePath(), shadowOf(a).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void browseCreateCopyMoveDelete() throws Exception {
        Files.write(new File(root, "a.txt").toPath(), new byte[1]);
        DocumentActivity a = Robolectric.buildActivity(DocumentActivity.class, new Intent()).setup().get();
        // The title's right button opens a name popup; filling info with dst and pressing sure
        // must create root/dst as a directory.
        click(a, R.id.title_right);
        ((EditText) popup(R.id.info)).setText("dst");
        click(popup(R.id.sure));
        File dst = new File(root, "dst");
        assertTrue(dst.isDirectory());
        assertEquals(2, items(a).size());
        // The first pass copies a.txt into dst and the second moves it into dst/sub. Each pass
        // long-presses to enter selection mode, taps the row to select it, then answers the folder
        // picker with the target path.
        for (boolean move : new boolean[]{false, true}) {
            rowAt(a, indexOf(a, "a.txt")).performLongClick();
            click(rowAt(a, indexOf(a, "a.txt")));
            click(a, move ? R.id.move : R.id.copy);
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(pick, 200, new Intent().putExtra("path", (move ? new File(dst, "sub") : dst).getAbsolutePath()));
            // Advances the main looper clock by 1100 ms before cancelling, so work posted with a
            // delay up to that long can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            click(a, R.id.cancel);
        }
        assertTrue(new File(dst, "a.txt").exists());
        assertTrue(new File(dst, "sub/a.txt").exists());
        // The move pass removed a.txt from the root, while the copy pass before it had left the
        // original in place for the second lookup.
        assertFalse(new File(root, "a.txt").exists());
        rowAt(a, indexOf(a, "dst")).performLongClick();
        click(rowAt(a, indexOf(a, "dst")));
        // Deleting the selected dst removes the folder together with both copies, leaving the list
        // empty.
        click(a, R.id.delete);
        assertFalse(dst.exists());
        assertEquals(0, items(a).size());
    }

    @Test
    public void multiPickReturnsEveryTappedFile() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        Files.write(new File(docs, "a.pdf").toPath(), "%PDF-1.4".getBytes());
        Files.write(new File(docs, "b.pdf").toPath(), "%PDF-1.4".getBytes());
        // With max 3, taps select files instead of returning at once; the handle button then
        // returns every selected FileBean as one list under data.
        Intent in = new Intent().putExtra("data", FileBean.Type.TEXT).putExtra("max", 3);
        FileSelectActivity a = Robolectric.buildActivity(FileSelectActivity.class, in).setup().get();
        assertTrue(until(() -> indexOf(a, "a.pdf") >= 0 && indexOf(a, "b.pdf") >= 0));
        click(rowAt(a, indexOf(a, "a.pdf")));
        click(rowAt(a, indexOf(a, "b.pdf")));
        click(a, R.id.handle);
        List<?> picked = (List<?>) shadowOf(a).getResultIntent().getSerializableExtra("data");
        assertEquals(2, picked.size());
    }
}
