/*
 * Exercises news tips, public questions, the media account (applying, adding columns, publishing),
 * media files and paid or free documents. A local server is started on a free port, and the app
 * reaches it through the "bcheng.server" system property. Each test saves a user with UserManager
 * and drives screens with Robolectric, calling idle after each action. It then checks the latest
 * toast and the server's rows, most often the last row of a table right after a submit.
 */
package com.bradetro.bCheng.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradetro.bCheng.AppStart;
import com.bradetro.bCheng.MainActivity;
import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AddCoulmnActivity;
import com.bradetro.bCheng.activity.AddNewsActivity;
import com.bradetro.bCheng.activity.ApplyActivity;
import com.bradetro.bCheng.activity.AskingListActivity;
import com.bradetro.bCheng.activity.BlogerActivity;
import com.bradetro.bCheng.activity.BrokeActivity;
import com.bradetro.bCheng.activity.BrokeListActivity;
import com.bradetro.bCheng.activity.BrokePoliticActivity;
import com.bradetro.bCheng.activity.DownloadActivity;
import com.bradetro.bCheng.activity.MeidaManagerActivity;
import com.bradetro.bCheng.activity.OrderGenerateActivity;
import com.bradetro.bCheng.activity.OrgListActivity;
import com.bradetro.bCheng.activity.PayActivity;
import com.bradetro.bCheng.activity.TextDetailActivity;
import com.bradetro.bCheng.activity.UploadActivity;
import com.bradetro.bCheng.bean.BCMediaBean;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.fragment.BrokeFragment;
import com.bradetro.bCheng.manager.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.StandInServer;

/**
 * News tips, public questions, the media account and documents, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TipsTest {
    /**
     * Shared by every test, so rows added by one test stay for the rest. last() is therefore only
     * read right after the submit that wrote the row.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the server take any free port; server.port() gives the port actually bound.
        server = StandInServer.start(0);
        System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("bcheng.server");
        server.stop();
    }

    @Before
    public void reset() {
        AppStart.reset();
    }

    /**
     * The JSON is built by string concatenation. For example, login(2, "13900000001") saves
     * appuserId 2 with nickName "u2".
     */
    private static void login(int id, String phone) {
        UserManager.saveUser(new Gson().fromJson("{\"appuserId\":" + id + ",\"phone\":\"" + phone + "\",\"nickName\":\"u" + id + "\"}", User.class));
    }

    /** Runs the main looper until the stand-in has answered and the app has handled the replies. */
    private static void idle() throws InterruptedException {
        AppStart.settle();
    }

    /**
     * The intent may be null, as several tests pass. setup() runs the activity up to resumed, and
     * idle then lets its first requests complete.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) throws InterruptedException {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    private static <T extends Activity> T start(Intent started) throws Exception {
        // The activity class comes from the intent's component, so the intent must name an
        // explicit class. The cast to T is unchecked.
        return start((Class<T>) Class.forName(started.getComponent().getClassName()), started);
    }

    /**
     * Depth-first and in child order, matching the whole text exactly. It returns the first match,
     * or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the text, or the row, tile or menu entry that shows it. */
    private static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View menu(Activity a) throws Exception {
        click(a, R.id.handle);
        // Reads the private mWindow by reflection after clicking handle. Each call clicks again,
        // so every menu tap in documentMenu opens a fresh menu.
        return ((PopupWindow) field(a, "mWindow")).getContentView();
    }

    private static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static File image(String name) throws Exception {
        File f = new File(MyApplication.APP.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes only the four-byte start of the PNG signature, enough to give the file
            // content without being a full image.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return f;
    }

    /** Taps the add tile of an ImagePicView and answers the file picker with the file. */
    private static void pick(Activity a, int pickerId, String name) throws Exception {
        ViewGroup picker = a.findViewById(pickerId);
        // The add tile is the picker's last child. The picker's request is answered with code 200
        // and an IMAGE FileBean that points at the new file.
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("data", new FileBean(FileBean.Type.IMAGE, image(name).getPath(), 4, name));
        shadowOf(a).receiveResult(request, 200, result);
    }

    private static JsonObject last(String table) {
        JsonArray t = server.data(table).getAsJsonArray();
        // Throws when the table is empty, since get(-1) is out of range.
        return t.get(t.size() - 1).getAsJsonObject();
    }

    private static JsonObject row(String table, String key, int id) {
        for (JsonElement e : server.data(table).getAsJsonArray())
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static MediaBean file(int id) {
        // deepCopy keeps the added "user" object out of the server's own row.
        JsonObject f = row("files", "fileId", id).deepCopy();
        f.add("user", new Gson().toJsonTree(new Gson().fromJson("{\"appuserId\":1,\"attentionState\":2}", com.bradetro.bCheng.bean.Follower.class)));
        return new Gson().fromJson(f, MediaBean.class);
    }

    @Test
    public void tipFromTheTipsTab() throws Exception {
        login(2, "13900000001");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.main_lesson);
        BrokeFragment f = (BrokeFragment) main.getSupportFragmentManager().getFragments().get(2);
        View v = f.getView();
        ((EditText) v.findViewById(R.id.input_content)).setText(new String(new char[520]).replace('\0', 'a'));
        assertEquals("500/500", ((TextView) v.findViewById(R.id.content_count)).getText().toString());
        v.findViewById(R.id.send).performClick();
        idle();
        assertEquals("请输入标题", toast());

        ((EditText) v.findViewById(R.id.input_title)).setText("路灯不亮");
        ((EditText) v.findViewById(R.id.input_content)).setText("中央大街的路灯坏了");
        // Request code 11111 with a single file URI adds one image, which shows up as one entry in
        // the saved row's "strings".
        f.onActivityResult(11111, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("tip.png"))));
        v.findViewById(R.id.send).performClick();
        idle();
        assertEquals("爆料成功，感谢您的线索", toast());
        assertEquals("路灯不亮", last("news").get("title").getAsString());
        assertEquals(1, last("news").getAsJsonArray("strings").size());
        // After a successful send the form resets: the title is empty and the counter is back to
        // 0/500.
        assertEquals("", ((EditText) v.findViewById(R.id.input_title)).getText().toString());
        assertEquals("0/500", ((TextView) v.findViewById(R.id.content_count)).getText().toString());
    }

    @Test
    public void tipFromBrokeActivityThenMyTips() throws Exception {
        login(3, "13900000002");
        BrokeActivity a = start(BrokeActivity.class, null);
        type(a, R.id.input_title, "井盖丢失");
        click(a, R.id.send);
        // Validation stops at the missing content, even though a title has already been entered.
        assertEquals("请输入内容", toast());
        type(a, R.id.input_content, "红旗大街井盖丢失");
        type(a, R.id.number, "13900000002");
        pick(a, R.id.picker, "well.png");
        click(a, R.id.send);
        assertEquals("爆料成功，感谢您的线索", toast());
        assertTrue(a.isFinishing());

        BrokeListActivity list = start(BrokeListActivity.class, null);
        assertNotNull(find(root(list), "井盖丢失"));
    }

    @Test
    public void askAPublicQuestion() throws Exception {
        login(2, "13900000001");
        BrokePoliticActivity a = start(BrokePoliticActivity.class, null);
        // For both the type field and the organisation field, the picker started for a result is
        // opened, an entry is tapped, and the picker's own result code and intent are handed back
        // to the question form.
        for (int id : new int[]{R.id.type, R.id.org}) {
            click(a, id);
            Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
            Activity picker = start(request);
            tap(root(picker), picker instanceof AskingListActivity ? "投诉" : "市住建局");
            assertTrue(picker instanceof AskingListActivity || picker instanceof OrgListActivity);
            shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        type(a, R.id.input_title, "小区供暖不足");
        type(a, R.id.input_content, "室温只有十五度");
        type(a, R.id.people, "张三");
        // A seven-digit number fails the phone check, and the form stays open.
        type(a, R.id.number, "1390000");
        click(a, R.id.send);
        assertEquals("手机号格式不正确", toast());
        assertFalse(a.isFinishing());
        type(a, R.id.number, "13900000001");
        click(a, R.id.send);
        assertEquals("提交成功", toast());
        JsonObject q = last("myQuestions");
        // The saved question must carry type "2" and acceptId "2", which come from the two picks
        // above, and it must be public (isOpen 1).
        assertEquals("2", q.get("type").getAsString());
        assertEquals("2", q.get("acceptId").getAsString());
        assertEquals(1, q.get("isOpen").getAsInt());
    }

    @Test
    public void applyForAMediaAccount() throws Exception {
        login(2, "13900000001");
        ApplyActivity a = start(ApplyActivity.class, null);
        click(a, R.id.tv_select_type);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog is confirmed without changing the selection, which must leave "旅游" chosen.
        d.findViewById(R.id.confirm).performClick();
        assertEquals("旅游", ((TextView) a.findViewById(R.id.tv_select_type)).getText().toString());
        type(a, R.id.title_name2, "冰城摄影");
        type(a, R.id.herbin_number_desc, "拍遍冰城");
        type(a, R.id.phone, "13900000001");
        click(a, R.id.get_verify);
        // The code is read from the server's "sms" map under the phone number that requested it.
        type(a, R.id.verfy_code, server.data("sms").getAsJsonObject().get("13900000001").getAsString());
        pick(a, R.id.picker, "avatar.png");
        pick(a, R.id.bottom_picker, "licence.png");
        pick(a, R.id.bg_picker, "bg.png");
        click(a, R.id.send);
        assertEquals("发布成功，待审核", toast());
        assertTrue(a.isFinishing());
        assertEquals("冰城摄影", last("medias").get("title").getAsString());
        // ownerId must equal the logged-in user's id, 2.
        assertEquals("2", last("medias").get("ownerId").getAsString());
    }

    @Test
    public void addAColumnAndPublishIntoIt() throws Exception {
        login(3, "13900000002");
        // The same media extra is used for both screens. new Intent(media) copies its extras
        // before setClass points it at each activity.
        Intent media = new Intent().putExtra("data", new Gson().fromJson("{\"id\":1,\"isExamine\":1}", BCMediaBean.class));
        AddCoulmnActivity c = start(AddCoulmnActivity.class, new Intent(media).setClass(MyApplication.APP, AddCoulmnActivity.class));
        type(c, R.id.title_name2, "冰雪线路");
        pick(c, R.id.picker, "logo.png");
        pick(c, R.id.picker1, "banner.png");
        click(c, R.id.send);
        assertEquals("添加成功", toast());
        assertEquals("冰雪线路", last("mediaChannels").get("title").getAsString());
        // The logo and the banner give two entries in the column row's "strings".
        assertEquals(2, last("mediaChannels").getAsJsonArray("strings").size());

        // The baseline fbNum sets the expected count. For example, 3 must become "发布4\t" at the
        // start of the account info.
        int published = row("medias", "mediaId", 1).get("fbNum").getAsInt();
        AddNewsActivity n = start(AddNewsActivity.class, new Intent(media).setClass(MyApplication.APP, AddNewsActivity.class));
        type(n, R.id.title, "雪乡一日游");
        type(n, R.id.content, "从哈尔滨出发");
        type(n, R.id.summary, "雪乡攻略");
        type(n, R.id.origin, "雪乡日报");
        click(n, R.id.send);
        // The checks run in order: first the cover, then the column, and each must be satisfied
        // before the next toast appears.
        assertEquals("请上传一张封面", toast());
        pick(n, R.id.picker, "cover.png");
        click(n, R.id.send);
        assertEquals("请选择所属栏目", toast());
        click(n, R.id.coulmn_layout);
        PopupWindow w = (PopupWindow) field(n, "mWindow");
        tap(w.getContentView(), "冰雪线路");
        click(n, R.id.send);
        assertEquals("发布成功", toast());
        assertEquals("雪乡一日游", last("news").get("title").getAsString());
        // The published article must point at the column created above, through its channelId.
        assertEquals(last("mediaChannels").get("channelId").getAsString(), last("news").get("mediaChannelId").getAsString());
        BlogerActivity b = start(BlogerActivity.class, new Intent().putExtra("data", "1"));
        assertNotNull(find(root(b), "雪乡日报"));
        assertTrue(((TextView) b.findViewById(R.id.info)).getText().toString().startsWith("发布" + (published + 1) + "\t"));
    }

    @Test
    public void myMediaFiles() throws Exception {
        login(3, "13900000002");
        MeidaManagerActivity m = start(MeidaManagerActivity.class, null);
        assertNotNull(find(root(m), "冰城老照片"));
        click(m, R.id.menu);
        ((PopupMenu) field(m, "mPopupMenu")).getMenu().performIdentifierAction(R.id.media_img, 0);
        assertEquals(UploadActivity.class.getName(), next(m).getComponent().getClassName());
    }

    @Test
    public void documentMenu() throws Exception {
        login(2, "13900000001");
        // Opening the detail screen must add exactly one to the server's clickNum, measured
        // against this baseline.
        int clicks = row("files", "fileId", 5).get("clickNum").getAsInt();
        TextDetailActivity t = start(TextDetailActivity.class, new Intent().putExtra("data", file(5)));
        assertEquals(clicks + 1, row("files", "fileId", 5).get("clickNum").getAsInt());
        tap(menu(t), "收藏");
        assertEquals("收藏成功", toast());
        assertNotNull(find(menu(t), "取消收藏"));
        tap(menu(t), "关注");
        assertEquals("关注成功", toast());
        tap(menu(t), "分享");
        assertEquals(1, row("files", "fileId", 5).get("shareNum").getAsInt());
        tap(menu(t), "下载");
        Intent request = shadowOf(t).getNextStartedActivityForResult().intent;
        // The folder chooser started for a result is answered with code 200 and the cache
        // directory. After idle, DownloadActivity must be started.
        shadowOf(t).receiveResult(request, 200, new Intent().putExtra("path", MyApplication.APP.getCacheDir().getPath()));
        idle();
        assertEquals(DownloadActivity.class.getName(), next(t).getComponent().getClassName());
        assertEquals(1, row("files", "fileId", 5).get("downNum").getAsInt());
    }

    @Test
    public void pricedDocumentStaysLocked() throws Exception {
        login(2, "13900000001");
        TextDetailActivity t = start(TextDetailActivity.class, new Intent().putExtra("data", file(6)));
        tap(menu(t), "下载");
        assertEquals("没有下载权限", toast());
        tap(menu(t), "购买");
        // Buying creates an order with orderFlag 0. Paying without completing leaves it unpaid, so
        // a new detail screen must still refuse the download.
        OrderGenerateActivity o = start(next(t));
        click(o, R.id.pay);
        assertEquals(0, last("orders").get("orderFlag").getAsInt());
        PayActivity p = start(next(o));
        click(p, R.id.pay);
        assertEquals("支付未完成，订单未支付", toast());
        TextDetailActivity again = start(TextDetailActivity.class, new Intent().putExtra("data", file(6)));
        tap(menu(again), "下载");
        assertEquals("没有下载权限", toast());
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField only looks at the runtime class, so a field declared in a superclass
        // causes NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void tipKeepsAtMostFiveFiles() throws Exception {
        login(2, "13900000001");
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.main_lesson);
        BrokeFragment f = (BrokeFragment) main.getSupportFragmentManager().getFragments().get(2);
        View v = f.getView();
        ((EditText) v.findViewById(R.id.input_title)).setText("路灯不亮");
        ((EditText) v.findViewById(R.id.input_content)).setText("中央大街的路灯坏了");
        // Two picks of four images each: p00–p03, then p10–p13. Of the eight images, the saved tip
        // must keep five.
        for (int n = 0; n < 2; n++) {
            // ClipData starts with an empty label and one URI; the loop adds three more items.
            android.content.ClipData clip = android.content.ClipData.newRawUri("", Uri.fromFile(image("p" + n + "0.png")));
            for (int i = 1; i < 4; i++) clip.addItem(new android.content.ClipData.Item(Uri.fromFile(image("p" + n + i + ".png"))));
            Intent picked = new Intent();
            picked.setClipData(clip);
            f.onActivityResult(11111, Activity.RESULT_OK, picked);
        }
        v.findViewById(R.id.send).performClick();
        idle();
        assertEquals("爆料成功，感谢您的线索", toast());
        assertEquals(5, last("news").getAsJsonArray("strings").size());
    }
}
