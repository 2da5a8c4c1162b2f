package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bradetro.bCheng.bean.InitPicInfo;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.NewsBean;
import com.bradetro.bCheng.bean.SystemBean;
import com.bradetro.bCheng.bean.ThePublicBean;
import com.bradetro.bCheng.bean.TypeConfigBean;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/** The app's requests (through HttpUtls with bcheng.server set) answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInServerTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        System.setProperty("bcheng.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        System.clearProperty("bcheng.server");
        server.stop();
    }

    private <T> T post(String url, Map<String, String> params, Type type) throws InterruptedException {
        final String[] body = new String[1];
        HttpUtls.getInstance(this).post(url, params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String s) {
                body[0] = s;
            }

            @Override
            public void onFailure(Call call, Exception e) {
                body[0] = "failed: " + e;
            }
        });
        for (int i = 0; i < 2000 && body[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return new Gson().fromJson(body[0], type);
    }

    private static Map<String, String> params(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void startRequestsAreAnsweredByTheStandIn() throws Exception {
        NetBean<SystemBean> time = post("https://api.newsapp.example/bingcheng/frontAPI/achieveApplicationTime", params(),
                new TypeToken<NetBean<SystemBean>>() { }.getType());
        assertTrue(Math.abs(time.getInfo().getAppTime() - System.currentTimeMillis()) < 60000);

        NetBean<InitPicInfo> pic = post("https://app1.example/api/frontAPI/achieveStartImageInfo", params(),
                new TypeToken<NetBean<InitPicInfo>>() { }.getType());
        assertEquals(200, pic.getResult());
        assertTrue(pic.getInfo().getPicsrc().startsWith("http://127.0.0.1:" + server.port() + "/files/"));
        try (InputStream in = new URL(pic.getInfo().getPicsrc()).openStream()) {
            assertEquals(0x89, in.read());
        }

        NetBean<TypeConfigBean> style = post("https://app1.example/api/frontAPI/achieveStyleConfig", params(),
                new TypeToken<NetBean<TypeConfigBean>>() { }.getType());
        assertEquals(200, style.getResult());
        assertEquals(0, style.getInfo().getType());
    }

    @Test
    public void followedMediaShowsInMyMediaListUntilUnfollowed() throws Exception {
        String follow = "https://app1.news.example/app/frontAPI/attentionMedia";
        String mine = "https://app1.news.example/app/frontAPI/achieveMyMediaList";
        NetBean<?> done = post(follow, params("appuserId", "2", "mediaId", "2", "state", "1"), NetBean.class);
        assertEquals("关注成功", done.getMessage());
        ThePublicBean followed = post(mine, params("appuserId", "2", "page", "1"), ThePublicBean.class);
        List<ThePublicBean.InfoBean> list = followed.getInfo();
        assertEquals(1, list.size());
        assertEquals(2, list.get(0).getMediaId());
        assertEquals(1, list.get(0).getAttentionState());

        post(follow, params("appuserId", "2", "mediaId", "2", "state", "2"), NetBean.class);
        ThePublicBean after = post(mine, params("appuserId", "2", "page", "1"), ThePublicBean.class);
        assertTrue(after.getInfo().isEmpty());
    }

    @Test
    public void channelPagesEndOnAnEmptyPage() throws Exception {
        Type type = new TypeToken<NetBean<List<NewsBean>>>() { }.getType();
        String url = "https://api.newsportal.example/app/frontAPI/achieveChannelData";
        int total = 0;
        for (int page = 1; ; page++) {
            NetBean<List<NewsBean>> bean = post(url, params("appuserId", "", "channelId", "2", "page", "" + page), type);
            assertEquals(200, bean.getResult());
            if (bean.getInfo().isEmpty()) {
                assertTrue(page > 2);
                break;
            }
            assertTrue(bean.getInfo().size() <= 10);
            assertFalse(bean.getInfo().get(0).getTitle() == null);
            total += bean.getInfo().size();
        }
        assertTrue(total > 10);
    }
}
