/*
 * Answers requests by endpoint name: the constructor registers one handler per name in a map, and
 * handle looks the name up, returning an error object with result 404 for an unknown name.
 * Handlers read and update the shared Store in place. Most replies are wrapped as {result,
 * message, info}, while a few are HTML strings or {code, msg} objects. Lists are cut into pages of
 * 10 rows by page(), and news, file and user rows are copied and given per-viewer state read from
 * the Store's marks.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;

import static backend.StandInServer.obj;
import static backend.Store.add;
import static backend.Store.num;
import static backend.Store.str;

/**
 * The backend stand-in's endpoints, by the last part of the request path. Each reply is computed
 * from the Store and the request, in the shape its caller parses.
 */
final class Api {
    static final int PAGE = 10;
    final Store st;
    private final Map<String, Function<StandInServer.Req, Object>> h = new HashMap<>();
    private final Random random = new Random();
    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        String[] k = {"news", "contentId", "specials", "specialId", "medias", "mediaId", "channels", "channelId",
                "files", "fileId", "users", "appuserId", "tvs", "tvId", "lives", "liveId"};
        for (int i = 0; i < k.length; i += 2) KEYS.put(k[i], k[i + 1]);
    }

    Object handle(StandInServer.Req r) {
        Function<StandInServer.Req, Object> f = h.get(r.name);
        return f == null ? err(404, "未知接口 " + r.name) : f.apply(r);
    }

    static JsonObject ok(Object info, String msg) {
        return obj("result", 200, "message", msg, "info", info);
    }

    static JsonObject ok(Object info) {
        return ok(info, "成功");
    }

    static JsonObject err(int code, String msg) {
        return obj("result", code, "message", msg);
    }

    /** One page (1-based "page"; absent means the whole list); past the end an empty list. */
    static JsonArray page(List<JsonObject> l, StandInServer.Req r) {
        JsonArray a = new JsonArray();
        int from = r.has("page") ? (Math.max(1, r.i("page")) - 1) * PAGE : 0;
        int to = r.has("page") ? Math.min(l.size(), from + PAGE) : l.size();
        for (int i = from; i < to; i++) a.add(l.get(i));
        return a;
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : l) if (p.test(t)) out.add(t);
        return out;
    }

    /** Rows whose fields equal the request's values for the given parameter names (when sent). */
    private List<JsonObject> where(String table, StandInServer.Req r, String... params) {
        return filter(st.rows(table), row -> {
            for (String p : params) if (r.has(p) && !r.s(p).equals(str(row, p))) return false;
            return true;
        });
    }

    private void on(String name, Function<StandInServer.Req, Object> f) {
        h.put(name, f);
    }

    private void list(String name, String table, String... params) {
        on(name, r -> ok(page(where(table, r, params), r)));
    }

    private void value(String name, String key) {
        on(name, r -> ok(st.db.get(key)));
    }

    // ---- users ----

    JsonObject user(String uid) {
        return uid.isEmpty() ? null : st.row("users", "appuserId", uid);
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("passWord");
        v.remove("thirdAuth");
        JsonObject media = st.row("medias", "ownerId", str(u, "appuserId"));
        if (media != null) {
            v.addProperty("MediaEntity", obj("id", num(media, "mediaId"), "title", str(media, "title"),
                    "channelId", str(media, "typeId"), "isExamine", num(media, "isExamine")).toString());
        }
        return v;
    }

    private JsonObject follower(JsonObject u, String viewer) {
        if (u == null) return null;
        String id = str(u, "appuserId");
        return obj("appuserId", num(u, "appuserId"), "authorId", num(u, "appuserId"), "nickname", str(u, "nickName"),
                "photo", str(u, "headIcon"), "mood", str(u, "mood"), "link", num(u, "link"), "ly", str(u, "nickName"),
                "attentionState", st.has("follow", viewer + ":" + id) ? 1 : 2);
    }

    /** The user who bound this third-party id for this thirdType (users keep one id per type in "thirdAuth"). */
    private JsonObject thirdUser(String type, String id) {
        for (JsonObject u : st.rows("users")) if (u.has("thirdAuth") && id.equals(str(u.getAsJsonObject("thirdAuth"), type))) return u;
        return null;
    }

    private JsonObject login(StandInServer.Req r) {
        return r.uid().isEmpty() || user(r.uid()) == null ? err(401, "请先登录") : null;
    }

    private static String md5(String s) {
        if (s.matches("[0-9a-fA-F]{32}")) return s.toLowerCase();
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject checkCode(StandInServer.Req r) {
        String code = Store.str(st.o("sms"), r.s("phone"));
        if (code.isEmpty() || !code.equals(r.s("smsCode"))) return err(403, "验证码错误");
        st.o("sms").remove(r.s("phone"));
        return null;
    }

    private void score(JsonObject u, int d, String desc) {
        add(u, "score", d);
        st.t("scoreRecords").add(obj("appuserId", str(u, "appuserId"), "date", Store.now(), "score", Math.abs(d),
                "flag", d >= 0 ? 0 : 1, "signState", desc.equals("每日签到") ? 1 : 0, "desc", desc));
    }

    // ---- news ----

    private JsonObject ref(String table, String id, String viewer) {
        JsonObject row = st.row(table, KEYS.get(table), id);
        if (row == null) return null;
        if (table.equals("news")) return news(row, viewer);
        JsonObject c = row.deepCopy();
        if (table.equals("medias")) {
            c.addProperty("attentionState", st.has("media", viewer + ":" + id) ? 1 : 2);
            c.add("columnNew", expand("news", str(row, "newsIds"), viewer));
        }
        if (table.equals("specials")) c.add("specialNew", expand("news", str(row, "newsIds"), viewer));
        return c;
    }

    private JsonArray expand(String table, String ids, String viewer) {
        JsonArray a = new JsonArray();
        if (ids.isEmpty()) return a;
        for (JsonElement id : new JsonParser().parse(ids).getAsJsonArray()) {
            JsonObject o = ref(table, id.getAsString(), viewer);
            if (o != null) a.add(o);
        }
        return a;
    }

    /** A news row as one user sees it: its state for that user and nested rows ("ref"/"ids"). */
    JsonObject news(JsonObject row, String viewer) {
        JsonObject n = row.deepCopy();
        String id = str(n, "contentId");
        if (n.has("ref")) n.add("data", expand(str(n, "ref"), str(n, "ids"), viewer));
        if (n.has("videoIds")) n.add("video", expand("news", str(n, "videoIds"), viewer));
        String key = viewer + ":" + id;
        JsonObject author = n.has("authorId") ? follower(user(str(n, "authorId")), viewer) : null;
        JsonObject media = media(n);
        if (author != null && media != null) {
            // A media account's row: its author is the account (NewsMediaFragment opens BlogerActivity with authorId).
            author.addProperty("authorId", num(media, "mediaId"));
            author.addProperty("ly", str(media, "title"));
            author.addProperty("showicon", str(media, "showicon"));
        }
        if (author != null) n.add("author", author);
        n.add("userState", obj("likeState", st.has("like", key) ? 1 : 0, "collectState", st.has("collect", key) ? 1 : 0,
                "commentState", 0, "shareState", 0, "readState", st.has("read", key) ? 1 : 0,
                "attentionState", author != null && num(author, "attentionState") == 1 ? 1 : 0));
        return n;
    }

    /** The media account a news row was published into (through one of its channels), or null. */
    private JsonObject media(JsonObject n) {
        JsonObject ch = n.has("mediaChannelId") ? st.row("mediaChannels", "channelId", str(n, "mediaChannelId")) : null;
        return ch == null ? null : st.row("medias", "mediaId", str(ch, "mediaId"));
    }

    private JsonArray newsPage(List<JsonObject> rows, StandInServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : page(rows, r)) a.add(news(e.getAsJsonObject(), r.uid()));
        return a;
    }

    private void newsList(String name, String... params) {
        on(name, r -> ok(newsPage(where("news", r, params), r)));
    }

    private List<JsonObject> plainNews() {
        return filter(st.rows("news"), n -> !n.has("ref") && !n.has("videoIds") && !str(n, "title").isEmpty());
    }

    private JsonObject toggle(String kind, StandInServer.Req r, String idParam, String counter, String table,
                              String onMsg, String offMsg) {
        JsonObject e = login(r);
        if (e != null) return e;
        JsonObject row = st.row(table, KEYS.get(table), r.s(idParam));
        if (row == null) return err(404, "内容不存在");
        boolean on = r.i("state") != 2;
        if (st.mark(kind, r.uid() + ":" + r.s(idParam), on) && counter != null) add(row, counter, on ? 1 : -1);
        return ok(obj(), on ? onMsg : offMsg);
    }

    private JsonObject follow(StandInServer.Req r, String target, boolean on) {
        JsonObject e = login(r);
        if (e != null) return e;
        if (user(target) == null) return err(404, "用户不存在");
        if (target.equals(r.uid())) return err(400, "不能关注自己");
        st.mark("follow", r.uid() + ":" + target, on);
        return ok(obj(), on ? "关注成功" : "取消关注成功");
    }

    private List<JsonObject> users(Predicate<JsonObject> p, String viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : filter(st.rows("users"), p)) l.add(follower(u, viewer));
        return l;
    }

    /** Groups news by the date part of a field: [{date, datetime, list:[...]}], newest first. */
    private List<JsonObject> byDate(List<JsonObject> rows, String field) {
        Map<String, JsonArray> g = new LinkedHashMap<>();
        for (JsonObject n : rows) {
            String d = str(n, field).length() >= 10 ? str(n, field).substring(0, 10) : str(n, field);
            g.computeIfAbsent(d, k -> new JsonArray()).add(n);
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : g.entrySet()) l.add(obj("date", e.getKey(), "datetime", e.getKey(), "list", e.getValue()));
        return l;
    }

    private List<JsonObject> search(List<JsonObject> rows, String words) {
        return filter(rows, n -> {
            String text = str(n, "title") + " " + str(n, "summary") + " " + str(n, "description");
            for (String w : words.split("\\s+")) if (!w.isEmpty() && text.contains(w)) return true;
            return words.trim().isEmpty();
        });
    }

    // ---- files (MediaBean) ----

    private JsonObject file(JsonObject row, String viewer) {
        JsonObject f = row.deepCopy();
        String key = viewer + ":" + str(f, "fileId");
        f.addProperty("collectState", st.has("fileCollect", key) ? 1 : 0);
        f.addProperty("scanState", st.has("fileScan", key) ? 0 : 1);
        if (f.has("ownerId")) f.add("user", follower(user(str(f, "ownerId")), viewer));
        return f;
    }

    private JsonArray files(List<JsonObject> rows, StandInServer.Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement e : page(rows, r)) a.add(file(e.getAsJsonObject(), r.uid()));
        return a;
    }

    private JsonObject fileState(StandInServer.Req r) {
        JsonObject f = st.row("files", "fileId", r.s("fileId"));
        if (f == null) return err(404, "文件不存在");
        String key = r.uid() + ":" + r.s("fileId");
        boolean bought = num(f, "isFree") == 1 || num(f, "price") == 0 || st.has("buy", key);
        return ok(obj("collectState", st.has("fileCollect", key) ? 1 : 0, "buyState", bought ? 1 : 0,
                "shareState", st.has("fileShare", key) ? 1 : 0, "downState", st.has("fileDown", key) ? 1 : 0,
                "scanState", bought ? 1 : 0));
    }

    // ---- TV programme guide ----

    private JsonArray playbill(StandInServer.Req r) {
        JsonArray days = new JsonArray();
        JsonObject tv = st.row("tvs", "tvId", r.s("tvId"));
        if (tv == null || !tv.has("schedule")) return days;
        String[] names = {"昨天", "今天", "明天"};
        long now = System.currentTimeMillis();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"), full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int d = -1; d <= 1; d++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, d);
            String date = day.format(c.getTime());
            JsonArray items = new JsonArray();
            JsonArray sched = tv.getAsJsonArray("schedule");
            for (int i = 0; i < sched.size(); i++) {
                JsonObject s = sched.get(i).getAsJsonObject();
                String start = date + " " + str(s, "start") + ":00";
                String end = i + 1 < sched.size() ? date + " " + str(sched.get(i + 1).getAsJsonObject(), "start") + ":00" : date + " 23:59:59";
                long a, b;
                try {
                    a = full.parse(start).getTime();
                    b = full.parse(end).getTime();
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
                items.add(obj("title", str(s, "title"), "start", str(s, "start"), "startTime", start, "endTime", end,
                        "status", now >= b ? 3 : now >= a ? 2 : 1, "type", 1));
            }
            days.add(obj("week", names[d + 1], "date", date, "title", names[d + 1], "list", items));
        }
        return days;
    }

    // ---- endpoints ----

    Api(Store st) {
        this.st = st;
        if (st.o("sms") == null) st.db.add("sms", new JsonObject());
        // start
        on("achieveApplicationTime", r -> ok(obj("appTime", System.currentTimeMillis(), "appToken", "", "appVersion", str(st.o("appVersion"), "apkVersion"))));
        value("achieveStartImageInfo", "startImage");
        value("achieveStyleConfig", "styleConfig");
        value("getApkVersion", "appVersion");
        on("openAPP", r -> {
            add(st.o("stats"), "opens", 1);
            return ok(obj(), "成功");
        });
        on("achieveWeather", r -> {
            JsonObject w = st.row("weather", "city", r.s("city"));
            if (w == null && st.t("weather").size() > 0 && r.s("city").isEmpty()) w = st.rows("weather").get(0);
            return w == null ? err(404, "没有该城市的天气") : ok(w);
        });
        // channels
        on("achieveChannelSort", r -> {
            JsonElement saved = st.o("deviceChannels").get(r.s("deviceUniqueCode"));
            List<String> shown = new ArrayList<>();
            if (saved != null) for (JsonElement e : saved.getAsJsonArray()) shown.add(e.getAsString());
            else for (JsonObject c : st.rows("channels")) if (num(c, "show") == 1) shown.add(str(c, "channelId"));
            JsonArray mine = new JsonArray(), more = new JsonArray();
            for (String id : shown) {
                JsonObject c = st.row("channels", "channelId", id);
                if (c != null) mine.add(c);
            }
            for (JsonObject c : st.rows("channels")) if (!shown.contains(str(c, "channelId"))) more.add(c);
            JsonArray info = new JsonArray();
            info.add(obj("name", "我的频道", "type", 0, "list", mine));
            info.add(obj("name", "更多频道", "type", 1, "list", more));
            return ok(info);
        });
        on("sortChannel", r -> {
            JsonArray ids = new JsonArray();
            try {
                JsonArray types = new JsonParser().parse(r.s("channels")).getAsJsonArray();
                for (JsonElement c : types.get(0).getAsJsonObject().getAsJsonArray("list"))
                    ids.add(str(c.getAsJsonObject(), "channelId"));
            } catch (RuntimeException e) {
                return err(400, "频道数据有误");
            }
            if (ids.size() == 0) return err(400, "至少保留一个频道");
            st.o("deviceChannels").add(r.s("deviceUniqueCode"), ids);
            return ok(obj(), "修改成功");
        });
        // news lists
        newsList("achieveChannelData", "channelId");
        newsList("achieveFocusNewsList", "channelId");
        newsList("achieveMeidaList", "channelId");
        newsList("achieveSpecialNewsList", "specialId");
        // BlogerNewsFragment names the media account's channel "channelId".
        on("achieveMediaNewsList", r -> ok(newsPage(filter(st.rows("news"), n -> str(n, "mediaChannelId").equals(r.s("channelId"))), r)));
        // kind: 1 nearby, 2 notice, 3 activity (the app's "type"); the feed holds the notices and the section rows
        on("achieveCommunityNewsList", r -> ok(newsPage(filter(where("news", r, "communityId"), n -> n.has("ref") || num(n, "kind") == 2), r)));
        on("achievemoreCommunityNewsList", r -> ok(newsPage(filter(where("news", r, "communityId"),
                n -> !n.has("ref") && str(n, "kind").equals(r.s("type"))), r)));
        on("achieveShotVideoList", r -> ok(newsPage(filter(st.rows("news"), n -> num(n, "shortVideo") == 1), r)));
        on("achieveBulletinInfo", r -> {
            JsonArray p = newsPage(filter(st.rows("news"), n -> num(n, "bulletin") == 1), r);
            JsonArray info = new JsonArray();
            if (p.size() > 0) info.add(obj("type", 7, "title", "快讯", "data", p));
            return ok(info);
        });
        on("achieveMoreViewList", r -> {
            // A channel's videos: its own and those of its short-video strips (type-4 rows, as in 推荐).
            List<String> strips = new ArrayList<>();
            for (JsonObject n : where("news", r, "channelId"))
                if (num(n, "type") == 4) for (JsonElement id : n.getAsJsonArray("ids")) strips.add(id.getAsString());
            JsonArray p = newsPage(filter(st.rows("news"), n -> !str(n, "videoUrl").isEmpty()
                    && (r.s("channelId").equals(str(n, "channelId")) || strips.contains(str(n, "contentId")))), r);
            JsonArray info = new JsonArray();
            if (p.size() > 0) info.add(obj("data", p));
            return ok(info);
        });
        on("achieveColumnNewsList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement c : page(where("columns", r, "columnId"), r)) {
                JsonObject g = c.getAsJsonObject().deepCopy();
                JsonArray items = expand("news", str(g, "ids"), r.uid());
                g.add("data", items);
                // ZhuanTiActivity shows each group as a news row (picture, read state).
                g.addProperty("picsrc", items.size() > 0 ? str(items.get(0).getAsJsonObject(), "picsrc") : "");
                g.add("userState", obj("readState", 0));
                a.add(g);
            }
            return ok(a);
        });
        on("achieveSpecialList", r -> {
            // NewsTopicActivity sends putop 1 (top topics, 0-based page counter) on refresh and putop 2
            // (the history; the counter already counts the top page) once its footer is tapped.
            boolean history = r.s("putop").equals("2");
            List<JsonObject> rows = filter(st.rows("specials"), s -> !r.has("putop") || history != "1".equals(str(s, "putop")));
            StandInServer.Req q = new StandInServer.Req("");
            q.p.put("page", String.valueOf(history ? r.i("page") : r.i("page") + 1));
            JsonArray a = new JsonArray();
            for (JsonElement s : page(rows, q)) a.add(ref("specials", str(s.getAsJsonObject(), "specialId"), r.uid()));
            return ok(a);
        });
        on("achieveMarketlInfo", r -> {
            // The channel is read as a NewsTypeBean, whose channelId is a number; the market's key is not.
            JsonObject channel = st.o("market").deepCopy();
            channel.remove("channelId");
            return ok(obj("channel", channel,
                    "list", newsPage(where("news", withParam("channelId", str(st.o("market"), "channelId")), "channelId"), r)));
        });
        on("achieveHotNewsList", r -> {
            List<JsonObject> l = filter(plainNews(), n -> !str(n, "contentId").equals(r.s("contentId")));
            l.sort(Comparator.comparingInt((JsonObject n) -> num(n, "clickCount")).reversed());
            return ok(newsPage(l.subList(0, Math.min(5, l.size())), withParam("appuserId", r.uid())));
        });
        on("achieveRelevantVideoList", r -> {
            if (r.has("fileId")) {
                JsonObject f = st.row("files", "fileId", r.s("fileId"));
                return ok(files(filter(st.rows("files"), x -> num(x, "fileType") == 3 && !str(x, "fileId").equals(r.s("fileId"))
                        && (f == null || str(x, "tagId").equals(str(f, "tagId")))), r));
            }
            return ok(newsPage(filter(plainNews(), n -> !str(n, "videoUrl").isEmpty() && !str(n, "contentId").equals(r.s("contentId"))), r));
        });
        // article
        on("achieveAppuserNewsInfo", r -> {
            JsonObject n = st.row("news", "contentId", r.s("dataId"));
            return n == null ? err(404, "内容不存在") : ok(news(n, r.uid()));
        });
        on("article", r -> {
            JsonObject n = st.row("news", "contentId", r.s("id"));
            if (n == null) return "<html><body>内容不存在</body></html>";
            return "<html><head><meta charset=\"utf-8\"></head><body><h1>" + str(n, "title") + "</h1><p>" + str(n, "summary")
                    + "</p></body></html>";
        });
        on("readArticle", r -> {
            JsonObject n = st.row("news", "contentId", r.s("dataId"));
            if (n == null) return err(404, "内容不存在");
            add(n, "clickCount", 1);
            if (!r.uid().isEmpty()) {
                st.mark("read", r.uid() + ":" + r.s("dataId"), true);
                st.t("reads").add(obj("appuserId", r.uid(), "contentId", r.s("dataId"), "date", Store.now()));
            }
            return ok(obj());
        });
        on("shareArticle", r -> {
            JsonObject n = st.row("news", "contentId", r.s("dataId"));
            if (n == null) return err(404, "内容不存在");
            add(n, "shareCount", 1);
            return ok(news(n, r.uid()), "分享成功");
        });
        on("likeArticle", r -> toggle("like", r, "dataId", "likeCount", "news", "点赞成功", "取消点赞"));
        on("collectArticle", r -> toggle("collect", r, "dataId", "collectCount", "news", "收藏成功", "取消收藏"));
        on("commentArticle", r -> {
            JsonObject e = login(r);
            if (e != null) return e;
            JsonObject n = st.row("news", "contentId", r.s("dataId"));
            if (n == null) return err(404, "内容不存在");
            if (r.s("content").isEmpty()) return err(400, "评论内容不能为空");
            JsonObject u = user(r.uid());
            st.t("comments").add(obj("commentId", st.nextId("comments", "commentId"), "dataId", r.s("dataId"),
                    "appuserId", num(u, "appuserId"), "nickname", str(u, "nickName"), "headIcon", str(u, "headIcon"),
                    "content", r.s("content"), "datetime", Store.now()));
            add(n, "commentCount", 1);
            return ok(obj(), "评论成功");
        });
        on("achieveArticleCommentList", r -> {
            List<JsonObject> l = where("comments", withParam("dataId", r.s("dataId")), "dataId");
            java.util.Collections.reverse(l);
            return ok(page(l, r));
        });
        // follows
        on("attentionAppuser", r -> follow(r, r.s("attentionId"), r.i("state") != 2));
        on("focusPublic", r -> follow(r, r.s("userId"), r.i("flag") == 1));
        on("achieveMyAttentionList", r -> ok(page(users(u -> st.has("follow", r.uid() + ":" + str(u, "appuserId")), r.uid()), r)));
        on("achieveAttentionMeList", r -> ok(page(users(u -> st.has("follow", str(u, "appuserId") + ":" + r.uid()), r.uid()), r)));
        on("achieveRecommendAttentionList", r -> ok(page(users(u -> !str(u, "appuserId").equals(r.uid()), r.uid()), r)));
        on("achieveAttentionNewsList", r -> ok(newsPage(filter(st.rows("news"),
                n -> n.has("authorId") && st.has("follow", r.uid() + ":" + str(n, "authorId"))), r)));
        on("achieveTheAttentionInfo", r -> {
            JsonObject u = user(r.s("attentionId"));
            if (u == null) return err(404, "用户不存在");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject n : st.rows("news")) if (str(n, "authorId").equals(r.s("attentionId"))) mine.add(news(n, r.uid()));
            JsonObject f = follower(u, r.uid());
            return ok(obj("user", f, "attentionState", num(f, "attentionState"), "dateList", page(byDate(mine, "datetime"), r)));
        });
        // media accounts
        on("achieveMediaInfo", r -> {
            JsonObject m = ref("medias", r.s("mediaId"), r.uid());
            if (m == null) return err(404, "媒体号不存在");
            return ok(obj("media", m, "attentionState", num(m, "attentionState"), "channelList", where("mediaChannels", withParam("mediaId", r.s("mediaId")), "mediaId")));
        });
        on("attentionMedia", r -> toggle("media", r, "mediaId", "fsNum", "medias", "关注成功", "取消关注成功"));
        on("achieveMyMediaList", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement m : page(filter(st.rows("medias"), m -> st.has("media", r.uid() + ":" + str(m, "mediaId"))), r))
                a.add(ref("medias", str(m.getAsJsonObject(), "mediaId"), r.uid()));
            return ok(a);
        });
        on("achieveMediaType", r -> ok(java.util.Collections.singletonList(obj("data", st.t("mediaTypes")))));
        on("achieveMediaByChannel", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : st.rows("medias"))
                if (str(m, "typeId").equals(r.s("channelId")) && num(m, "isExamine") == 1) a.add(ref("medias", str(m, "mediaId"), r.uid()));
            return ok(java.util.Collections.singletonList(obj("data", a)));
        });
        value("achieveMediaAllType", "mediaAllType");
        on("achieveMediaChannel", r -> ok(java.util.Collections.singletonList(obj("data",
                where("mediaChannels", withParam("mediaId", r.s("mediaId")), "mediaId")))));
        on("achieveMyMedia", r -> user(r.uid()) == null ? err(401, "请先登录") : ok(userView(user(r.uid()))));
        on("releaseMedia", r -> {
            JsonObject e = login(r);
            if (e == null) e = checkCode(r);
            if (e != null) return e;
            if (r.s("title").isEmpty()) return err(400, "名称不能为空");
            if (st.row("medias", "ownerId", r.uid()) != null) return err(400, "已申请过媒体号");
            // The stand-in examines an application at once and approves it.
            JsonObject m = obj("mediaId", st.nextId("medias", "mediaId"), "ownerId", r.uid(), "title", r.s("title"),
                    "desc", r.s("description"), "typeId", r.s("channelId"), "isExamine", 1, "fbNum", 0, "fsNum", 0,
                    "showicon", r.files.isEmpty() ? "/files/icon.png" : r.files.get(0), "background", "/files/banner.png");
            st.t("medias").add(m);
            return ok(obj(), "发布成功，待审核");
        });
        on("insertMediaChannel", r -> {
            if (st.row("medias", "mediaId", r.s("mediaId")) == null) return err(404, "媒体号不存在");
            if (r.s("title").isEmpty()) return err(400, "栏目名称不能为空");
            st.t("mediaChannels").add(obj("channelId", st.nextId("mediaChannels", "channelId"), "mediaId", r.s("mediaId"),
                    "title", r.s("title"), "description", r.s("description"), "channelType", r.i("channelType"), "strings", r.files));
            return ok(obj(), "添加成功");
        });
        on("insertMediaContent", r -> {
            JsonObject e = login(r);
            if (e != null) return e;
            JsonObject ch = st.row("mediaChannels", "channelId", r.s("channelId"));
            if (ch == null) return err(404, "栏目不存在");
            if (r.s("title").isEmpty()) return err(400, "标题不能为空");
            JsonObject n = obj("contentId", st.nextId("news", "contentId"), "title", r.s("title"), "summary", r.s("summary"),
                    "mediaChannelId", r.s("channelId"), "authorId", r.uid(), "datetime", Store.now(), "displayType", r.i("displayType"),
                    "picsrc", r.files.isEmpty() ? "" : r.files.get(0), "strings", r.files, "isShare", r.i("isShare"), "outType", r.i("outType"),
                    "ly", r.s("origin"), "bj", r.s("bj"));
            n.addProperty("linkUrl", r.s("isLink").equals("1") ? r.s("content") : "/article/" + str(n, "contentId"));
            n.addProperty("shareUrl", "/article/" + str(n, "contentId"));
            st.t("news").add(n);
            add(media(n), "fbNum", 1);
            return ok(str(n, "contentId"), "发布成功");
        });
        // search
        on("achieveSearchRecord", r -> {
            JsonArray hist = new JsonArray();
            for (JsonObject s : st.rows("searches"))
                if (str(s, "appuserId").equals(r.uid()) && str(s, "flag").equals(flag(r))) hist.add(obj("title", str(s, "title")));
            boolean media = r.i("flag") > 1;
            List<JsonObject> hot = media ? st.rows("files") : plainNews();
            hot.sort(Comparator.comparingInt((JsonObject n) -> num(n, media ? "clickNum" : "clickCount")).reversed());
            StandInServer.Req q = withParam("appuserId", r.uid());
            if (r.has("page")) q.p.put("page", r.s("page"));
            return ok(obj("history", hist, "hot", media ? files(hot, q) : newsPage(hot.subList(0, Math.min(10, hot.size())), q)));
        });
        on("emptySearchRecord", r -> {
            JsonArray keep = new JsonArray();
            for (JsonObject s : st.rows("searches"))
                if (!str(s, "appuserId").equals(r.uid()) || !str(s, "flag").equals(flag(r))) keep.add(s);
            st.db.add("searches", keep);
            return ok(obj("history", new JsonArray(), "hot", new JsonArray()), "清除成功");
        });
        on("achieveSearchData", r -> {
            if (!r.uid().isEmpty() && !r.s("title").isEmpty()) {
                String flag = flag(r);
                boolean seen = false;
                for (JsonObject s : st.rows("searches"))
                    seen |= str(s, "appuserId").equals(r.uid()) && str(s, "flag").equals(flag) && str(s, "title").equals(r.s("title"));
                if (!seen) st.t("searches").add(obj("appuserId", r.uid(), "flag", flag, "title", r.s("title")));
            }
            if (r.i("flag") <= 1) return ok(newsPage(search(plainNews(), r.s("title")), r));
            return ok(files(search(filter(st.rows("files"), f -> num(f, "searchFlag") == r.i("flag")
                    && (!r.has("tagId") || r.s("tagId").equals(str(f, "tagId")))), r.s("title")), r));
        });
        // account
        on("achieveSMSCode", r -> {
            if (!r.s("phone").matches("1\\d{10}")) return err(400, "手机号格式不正确");
            String code = String.format("%04d", random.nextInt(10000));
            st.o("sms").addProperty(r.s("phone"), code);
            System.out.println("SMS code for " + r.s("phone") + ": " + code);
            return ok(obj(), "验证码已发送");
        });
        on("regiWithText", r -> {
            if (st.row("users", "phone", r.s("phone")) != null) return err(405, "该手机号已注册");
            JsonObject e = checkCode(r);
            if (e != null) return e;
            int id = st.nextId("users", "appuserId");
            st.t("users").add(obj("appuserId", id, "phone", r.s("phone"), "passWord", md5(r.s("passWord")),
                    "nickName", r.has("nickName") ? r.s("nickName") : "用户" + id, "headIcon", "/files/avatar.png", "mood", "",
                    "score", 0, "level", 1, "isInvite", 1, "inviteNum", 0, "invite", "BC" + (1000 + id), "isFrozen", 1));
            return ok(obj(), "注册成功");
        });
        on("loginByPhone", r -> {
            JsonObject u = st.row("users", "phone", r.s("phone"));
            if (u == null) return err(401, "该手机号未注册");
            if (!md5(r.s("passWord")).equals(str(u, "passWord"))) return err(402, "密码错误");
            return ok(userView(u), "登录成功");
        });
        on("thirdPartyLogin", r -> {
            if (r.s("thirdAuth").isEmpty()) return err(400, "授权信息有误");
            JsonObject u = thirdUser(r.s("thirdType"), r.s("thirdAuth"));
            if (u == null) {
                int id = st.nextId("users", "appuserId");
                u = obj("appuserId", id, "phone", "", "nickName", r.s("nickName"), "headIcon", r.s("photo"), "score", 0, "level", 1,
                        "thirdAuth", obj(r.s("thirdType"), r.s("thirdAuth")), r.s("thirdType").equals("1") ? "QQ" : "weixin", "已绑定",
                        "isInvite", 1, "invite", "BC" + (1000 + id), "isFrozen", 1);
                st.t("users").add(u);
            }
            return ok(userView(u), "登录成功");
        });
        on("retrievePassword", r -> {
            JsonObject u = st.row("users", "phone", r.s("phone"));
            if (u == null) return err(401, "该手机号未注册");
            JsonObject e = checkCode(r);
            if (e != null) return e;
            // ResetPassActivity sends the plain password, the other screens its MD5: both are kept as MD5.
            u.addProperty("passWord", md5(r.s("passWord")));
            return ok(obj(), "重置成功");
        });
        on("updatePassword", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            if (!md5(r.s("arg1")).equals(str(u, "passWord"))) return err(402, "原密码错误");
            u.addProperty("passWord", md5(r.s("arg2")));
            return ok(obj(), "修改成功");
        });
        on("updatePersonalPhone", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            JsonObject other = st.row("users", "phone", r.s("phone"));
            if (other != null && other != u) return err(405, "该手机号已绑定其他账号");
            JsonObject e = checkCode(r);
            if (e != null) return e;
            u.addProperty("phone", r.s("phone"));
            if (r.has("passWord")) u.addProperty("passWord", md5(r.s("passWord")));
            return ok(userView(u), "绑定成功");
        });
        on("updatePersonalThirdInfo", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            // One third-party id per thirdType (1 QQ, 2 WeChat): binding one keeps the other.
            if (!u.has("thirdAuth")) u.add("thirdAuth", obj());
            u.getAsJsonObject("thirdAuth").addProperty(r.s("thirdType"), r.s("thirdAuth"));
            u.addProperty(r.s("thirdType").equals("1") ? "QQ" : "weixin", "已绑定");
            return ok(userView(u), "绑定成功");
        });
        on("cancelUser", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            st.t("users").remove(u);
            return ok(obj(), "账号已注销");
        });
        for (String[] f : new String[][]{{"updatePersonalNickName", "nickName"}, {"updatePersonalMood", "mood"}}) {
            on(f[0], r -> {
                JsonObject u = user(r.uid());
                if (u == null) return err(401, "请先登录");
                if (f[1].equals("nickName") && r.s(f[1]).isEmpty()) return err(400, "昵称不能为空");
                u.addProperty(f[1], r.s(f[1]));
                return ok(userView(u), "修改成功");
            });
        }
        on("updatePersonalHeadIcon", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            if (r.files.isEmpty()) return err(400, "没有收到图片");
            u.addProperty("headIcon", r.files.get(0));
            return ok(userView(u), "修改成功");
        });
        for (String n : new String[]{"achieveUserState", "achieveUserData"}) {
            on(n, r -> user(r.uid()) == null ? err(401, "请先登录") : ok(userView(user(r.uid()))));
        }
        on("updateUserInviteNum", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            JsonObject inviter = st.row("users", "invite", r.s("invite"));
            if (inviter == null || inviter == u) return err(400, "邀请码无效");
            if (num(u, "isInvite") != 1) return err(400, "已填写过邀请码");
            add(inviter, "inviteNum", 1);
            score(inviter, num(st.o("rules"), "inviteScore"), "邀请好友");
            u.addProperty("isInvite", 0);
            return ok(obj(), "邀请成功");
        });
        on("inviteFriend", r -> user(r.uid()) == null ? err(401, "请先登录") : ok(obj(), "分享成功"));
        on("mediaAuthentication", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            if (r.s("bodyName").isEmpty() || r.s("bodyCode").isEmpty()) return err(400, "请填写完整信息");
            u.addProperty("isTalent", 1);
            return ok(obj(), "提交成功，等待审核");
        });
        on("feedBack", r -> {
            if (r.s("content").isEmpty()) return err(400, "反馈内容不能为空");
            st.t("feedbacks").add(obj("appuserId", r.uid(), "content", r.s("content"), "phone", r.s("phone"), "files", r.files));
            return ok(obj(), "提交成功");
        });
        // reading history and collections
        on("achieveMyReadList", r -> {
            List<JsonObject> l = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            List<JsonObject> reads = where("reads", withParam("appuserId", r.uid()), "appuserId");
            java.util.Collections.reverse(reads);
            for (JsonObject x : reads) {
                String k = str(x, "date").substring(0, 10) + str(x, "contentId");
                JsonObject n = st.row("news", "contentId", str(x, "contentId"));
                if (n == null || seen.contains(k)) continue;
                seen.add(k);
                JsonObject v = news(n, r.uid());
                v.addProperty("readTime", str(x, "date"));
                l.add(v);
            }
            return ok(page(byDate(l, "readTime"), r));
        });
        on("emptyReadRecord", r -> {
            for (JsonObject x : where("reads", withParam("appuserId", r.uid()), "appuserId")) st.t("reads").remove(x);
            return ok(obj(), "已清空");
        });
        on("achieveMyCollectList", r -> r.i("flag") == 2
                ? ok(files(filter(st.rows("files"), f -> st.has("fileCollect", r.uid() + ":" + str(f, "fileId"))), r))
                : ok(newsPage(filter(st.rows("news"), n -> st.has("collect", r.uid() + ":" + str(n, "contentId"))), r)));
        on("achieveMyRelease", r -> {
            List<JsonObject> mine = filter(st.rows("news"), n -> str(n, "authorId").equals(r.uid()) && !r.uid().isEmpty());
            java.util.Collections.reverse(mine);
            return ok(newsPage(mine, r));
        });
        // score, orders, coupons
        on("achievePersonalScore", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            return ok(signBean(u, new JsonArray()));
        });
        on("achieveScoreRecord", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            List<JsonObject> l = where("scoreRecords", r, "appuserId");
            java.util.Collections.reverse(l);
            return ok(signBean(u, page(l, r)));
        });
        on("signInByDay", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            if (!st.mark("sign", r.uid() + ":" + Store.now("yyyy-MM-dd"), true)) return err(300, "今天已经签到过了");
            score(u, num(st.o("rules"), "signScore"), "每日签到");
            return ok(obj("score", num(st.o("rules"), "signScore")), "签到成功");
        });
        list("achieveScorePriceList", "scorePrices");
        on("getScoreOrderInfo", r -> {
            if (user(r.uid()) == null) return err(401, "请先登录");
            JsonObject p = st.row("scorePrices", "priceId", r.s("priceId"));
            if (p == null) return err(404, "套餐不存在");
            JsonObject o = obj("appuserId", r.uid(), "orderNumber", Store.now("yyyyMMddHHmmss") + st.nextId("orders", "id"),
                    "id", st.nextId("orders", "id"), "orderType", 0, "datetime", Store.now(), "moneySum", p.get("price"),
                    "orderFlag", 0, "goodsInfo", p.deepCopy(), "payTime", "", "coupon", "", "cancleTime", "");
            st.t("orders").add(o);
            return ok(o, "下单成功");
        });
        on("achieveMyOrderList", r -> {
            List<JsonObject> l = where("orders", r, "appuserId");
            java.util.Collections.reverse(l);
            return ok(page(l, r));
        });
        on("cancelOrder", r -> {
            JsonObject o = st.row("orders", "orderNumber", r.s("orderNumber"));
            if (o == null || !str(o, "appuserId").equals(r.uid())) return err(404, "订单不存在");
            o.addProperty("orderFlag", 2);
            o.addProperty("cancleTime", Store.now());
            return ok(obj(), "订单已取消");
        });
        on("deleteOrder", r -> {
            JsonObject o = st.row("orders", "orderNumber", r.s("orderNumber"));
            if (o == null || !str(o, "appuserId").equals(r.uid())) return err(404, "订单不存在");
            st.t("orders").remove(o);
            return ok(obj(), "订单已删除");
        });
        on("getCouponInfoByAppuser", r -> ok(page(filter(st.rows("coupons"), c -> str(c, "appuserId").equals(r.uid())
                && (r.i("state") == 3 || !r.has("state") || r.s("state").equals(str(c, "state")))), r)));
        on("exchangeCoupon", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            JsonObject g = st.row("scoreGoods", "couponId", r.s("dataId"));
            if (g == null) return err(404, "优惠券不存在");
            if (num(u, "score") < num(g, "score")) return err(300, "积分不足");
            score(u, -num(g, "score"), "兑换优惠券");
            JsonObject c = g.deepCopy();
            c.addProperty("appuserId", r.uid());
            c.addProperty("state", 0);
            st.t("coupons").add(c);
            return ok(signBean(u, new JsonArray()), "兑换成功");
        });
        // services, notices, questions
        list("achieveServiceChannelList", "services");
        list("achieveAdList", "notices");
        list("achieveQuestionTypeList", "questionTypes");
        list("achieveAcceptUnitList", "acceptUnits");
        list("achieveQuestionList", "questions");
        list("achieveCommonQuestionList", "commonQuestions");
        on("releaseQuestion", r -> {
            JsonObject e = login(r);
            if (e != null) return e;
            if (r.s("title").isEmpty() || r.s("content").isEmpty()) return err(400, "请填写标题和内容");
            if (!r.s("phone").matches("1\\d{10}")) return err(400, "手机号格式不正确");
            st.t("myQuestions").add(obj("appuserId", r.uid(), "title", r.s("title"), "content", r.s("content"), "type", r.s("type"),
                    "acceptId", r.s("acceptId"), "isOpen", r.i("isOpen"), "name", r.s("name"), "phone", r.s("phone"), "files", r.files,
                    "datetime", Store.now()));
            return ok(obj(), "提交成功");
        });
        on("addHotclue.php", r -> {
            if (r.s("title").isEmpty() || r.s("content").isEmpty()) return obj("code", 400, "msg", "标题和内容不能为空");
            JsonObject u = st.row("users", "phone", r.s("mobile"));
            st.t("news").add(obj("contentId", st.nextId("news", "contentId"), "title", r.s("title"), "summary", r.s("content"),
                    "authorId", u == null ? "" : str(u, "appuserId"), "channelId", "tips", "checkState", 0, "datetime", Store.now(),
                    "picsrc", r.files.isEmpty() ? "" : r.files.get(0), "strings", r.files, "fromType", r.s("from_type")));
            return obj("code", 200, "msg", "爆料成功，感谢您的线索");
        });
        // community and forum
        value("achieveCommunityList", "communities");
        value("achieveForumSectionList", "forumSections");
        on("achieveAppuserCommunity", r -> {
            String id = str(st.o("boundCommunity"), r.uid());
            JsonObject c = community(id.isEmpty() ? str(st.o("rules"), "defaultCommunity") : id);
            return c == null ? err(404, "没有社区") : ok(c);
        });
        on("boundCommunity", r -> {
            JsonObject e = login(r);
            if (e != null) return e;
            if (community(r.s("communityId")) == null) return err(404, "社区不存在");
            st.o("boundCommunity").addProperty(r.uid(), r.s("communityId"));
            return ok(obj(), "绑定成功");
        });
        on("achieveForumPostList", r -> {
            List<JsonObject> l = filter(st.rows("news"), n -> n.has("lyId") && (!r.has("lyId") || r.s("lyId").equals(str(n, "lyId"))));
            if (r.i("flag") == 2) l.sort(Comparator.comparingInt((JsonObject n) -> num(n, "commentCount")).reversed());
            if (r.i("flag") == 3) l.sort(Comparator.comparingInt((JsonObject n) -> num(n, "clickCount")).reversed());
            if (r.i("flag") == 1) l.sort(Comparator.comparing((JsonObject n) -> str(n, "datetime")).reversed());
            return ok(newsPage(l, r));
        });
        on("releaseNews", r -> {
            JsonObject e = login(r);
            if (e != null) return e;
            if (r.s("title").isEmpty() || r.s("content").isEmpty()) return err(400, "标题和内容不能为空");
            int id = st.nextId("news", "contentId");
            st.t("news").add(obj("contentId", id, "title", r.s("title"), "summary", r.s("content"), "lyId", r.s("lyId"),
                    "authorId", r.uid(), "datetime", Store.now(), "displayType", 2, "linkUrl", "/article/" + id,
                    "shareUrl", "/article/" + id, "picsrc", r.files.isEmpty() ? "" : r.files.get(0), "strings", r.files));
            return ok(new JsonArray(), "发布成功");
        });
        on("achieveCommunityHelpList", r -> {
            List<JsonObject> l = filter(st.rows("helps"), x -> (!r.has("type") || r.s("type").equals(str(x, "type")))
                    && (!r.has("state") || r.s("state").equals(str(x, "state"))) && (!r.has("appuserId") || r.uid().equals(str(x, "ownerId"))));
            java.util.Collections.reverse(l);
            JsonArray a = new JsonArray();
            for (JsonElement x : page(l, r)) {
                JsonObject c = x.getAsJsonObject().deepCopy();
                JsonObject u = user(str(c, "ownerId"));
                if (u != null) c.add("user", userView(u));
                a.add(c);
            }
            return ok(a);
        });
        on("releaseHelp", r -> {
            JsonObject e = login(r);
            if (e != null) return e;
            for (String k : new String[]{"title", "content"}) if (r.s(k).isEmpty()) return err(400, "请填写完整信息");
            st.t("helps").add(obj("helpId", st.nextId("helps", "helpId"), "ownerId", r.uid(), "type", r.s("type"), "state", 2,
                    "title", r.s("title"), "content", r.s("content"), "name", r.s("name"), "phone", r.s("phone"),
                    "district", r.s("district"), "address", r.s("address"), "picsrc", String.join(";", r.files), "datetime", Store.now()));
            return ok(obj(), "发布成功");
        });
        // TV and radio
        on("achieveTVBackGround", r -> obj("result", "200", "message", "成功", "info", str(st.o("tvBackground"), "picsrc")));
        list("achieveTVList", "tvs", "flag");
        on("achieveTvVideoProgrammeList", r -> ok(page(where("programmes", withParam("programmeType", r.s("type")), "programmeType"), r)));
        on("achieveTvProgrammeList", r -> ok(playbill(r)));
        on("achieveRealLiveAddress", r -> {
            if (r.s("url").isEmpty()) return err(400, "没有直播地址");
            String url = r.s("url");
            if (r.has("startTime")) url += (url.contains("?") ? "&" : "?") + "starttime=" + r.s("startTime") + "&endTime=" + r.s("endTime");
            return ok(obj("url", url));
        });
        on("achieveTvVideoList", r -> ok(page(where("tvVideos", r, "programmeId"), r)));
        on("achieveTvCommentList", r -> {
            List<JsonObject> l = where("tvComments", r, "tvId");
            java.util.Collections.reverse(l);
            return ok(page(l, r));
        });
        on("commentTv", r -> {
            JsonObject e = login(r);
            if (e != null) return e;
            if (r.s("content").isEmpty()) return err(400, "评论内容不能为空");
            JsonObject u = user(r.uid());
            st.t("tvComments").add(obj("commentId", st.nextId("tvComments", "commentId"), "tvId", r.s("tvId"), "content", r.s("content"),
                    "datetime", Store.now(), "appuser", appuser(u)));
            List<JsonObject> l = where("tvComments", withParam("tvId", r.s("tvId")), "tvId");
            java.util.Collections.reverse(l);
            return ok(page(l, withParam("page", "1")), "评论成功");
        });
        // live rooms
        list("achieveLiveList", "lives");
        on("readLive", r -> {
            JsonObject l = st.row("lives", "liveId", r.s("dataId"));
            if (l == null) return err(404, "直播不存在");
            add(l, "readNum", 1);
            return ok(new JsonArray());
        });
        on("readLiveNum", r -> {
            JsonObject l = st.row("lives", "liveId", r.s("liveId"));
            return l == null ? err(404, "直播不存在") : obj("result", 200, "message", "成功", "num", num(l, "readNum"), "info", num(l, "readNum"));
        });
        on("achieveLiveChatList", r -> {
            List<JsonObject> l = where("liveChats", r, "liveId");
            java.util.Collections.reverse(l);
            return ok(page(l, r));
        });
        on("commentLive", r -> {
            JsonObject e = login(r);
            if (e != null) return e;
            if (r.s("content").isEmpty()) return err(400, "评论内容不能为空");
            chat(r, r.s("content"), null);
            return ok(obj(), "评论成功");
        });
        on("achieveGiftList", r -> ok(obj("list", st.t("gifts"), "score", num(user(r.uid()), "score"))));
        on("giftLive", r -> {
            JsonObject u = user(r.uid());
            if (u == null) return err(401, "请先登录");
            JsonObject g = st.row("gifts", "giftId", r.s("giftId"));
            if (g == null || st.row("lives", "liveId", r.s("liveId")) == null) return err(404, "礼物或直播不存在");
            int cost = num(g, "score") * Math.max(1, r.i("num"));
            if (num(u, "score") < cost) return err(300, "金币不足");
            score(u, -cost, "赠送礼物");
            chat(r, "送出了" + str(g, "name"), g);
            return ok(obj(), "赠送成功");
        });
        // votes
        on("achieveVoteInfo", r -> {
            JsonObject v = st.row("votes", "contentId", r.s("contentId"));
            if (v == null) return err(404, "投票不存在");
            add(v, "fwNum", 1);
            JsonObject c = v.deepCopy();
            List<JsonObject> opts = new ArrayList<>();
            int total = 0;
            for (JsonElement o : v.getAsJsonArray("optionList")) {
                JsonObject x = o.getAsJsonObject();
                total += num(x, "num");
                if (!r.has("keyword") || str(x, "name").contains(r.s("keyword")) || str(x, "bianhao").equals(r.s("keyword"))) opts.add(x);
            }
            if (r.i("flag") == 2) opts.sort(Comparator.comparingInt((JsonObject x) -> num(x, "num")).reversed());
            c.addProperty("totalNum", total);
            c.add("optionList", page(opts, r));
            return ok(c);
        });
        on("voteForOption", r -> {
            JsonObject e = login(r);
            if (e != null) return e;
            JsonObject v = st.row("votes", "contentId", r.s("contentId"));
            JsonObject opt = null;
            if (v != null) for (JsonElement o : v.getAsJsonArray("optionList"))
                if (str(o.getAsJsonObject(), "optionId").equals(r.s("optionId"))) opt = o.getAsJsonObject();
            if (opt == null) return err(404, "选项不存在");
            if (num(v, "voteState") != 2) return err(300, "不在投票时间内");
            if (!st.mark("vote", r.uid() + ":" + r.s("contentId") + ":" + r.s("optionId"), true)) return err(300, "您已经投过票了");
            add(opt, "num", 1);
            return ok(obj(), "投票成功");
        });
        // documents, lessons, copyright
        on("achieveLearningVideoList", r -> {
            if (r.i("flag") == 2) return ok(files(where("files", withParam("tagId", r.s("tagId")), "tagId"), r));
            JsonArray groups = new JsonArray();
            for (JsonElement t : page(where("lessonTags", withParam("parentId", r.s("tagId")), "parentId"), r)) {
                JsonObject g = t.getAsJsonObject().deepCopy();
                g.add("list", files(where("files", withParam("tagId", str(g, "tagId")), "tagId"), withParam("page", "1")));
                groups.add(g);
            }
            return ok(groups);
        });
        on("achieveCopyrightList", r -> ok(files(where("files", r, "flag"), r)));
        on("achieveMyCopyrightFileList", r -> ok(files(filter(st.rows("files"), f -> str(f, "ownerId").equals(r.uid()) && !r.uid().isEmpty()), r)));
        value("getCopyrightTag", "copyrightTags");
        on("achieveAppuserFileState", this::fileState);
        on("collectFile", r -> toggle("fileCollect", r, "fileId", "collectNum", "files", "收藏成功", "取消收藏"));
        on("getFileOrderInfo", r -> {
            if (user(r.uid()) == null) return err(401, "请先登录");
            JsonObject f = st.row("files", "fileId", r.s("fileId"));
            if (f == null) return err(404, "文件不存在");
            if (num(f, "isFree") == 1 || f.get("price").getAsDouble() <= 0) return err(300, "无需购买");
            JsonObject o = obj("appuserId", r.uid(), "orderNumber", Store.now("yyyyMMddHHmmss") + st.nextId("orders", "id"),
                    "id", st.nextId("orders", "id"), "orderType", 1, "datetime", Store.now(), "moneySum", f.get("price"),
                    "orderFlag", 0, "goodsInfo", f.deepCopy(), "payTime", "", "coupon", "", "cancleTime", "");
            st.t("orders").add(o);
            return ok(o, "下单成功");
        });
        for (String[] f : new String[][]{{"scanFile", "clickNum", "fileScan"}, {"shareFile", "shareNum", "fileShare"}, {"downFile", "downNum", "fileDown"}}) {
            on(f[0], r -> {
                JsonObject row = st.row("files", "fileId", r.s("fileId"));
                if (row == null) return err(404, "文件不存在");
                add(row, f[1], 1);
                st.mark(f[2], r.uid() + ":" + r.s("fileId"), true);
                return fileState(r);
            });
        }
        // push-review console (GET newslist.php)
        on("newslist.php", r -> {
            if (r.has("get_topic")) return obj("code", 200, "msg", "ok", "data", st.t("testTopics"));
            List<JsonObject> items = filter(st.rows("testItems"), x -> (!r.has("tid") || r.s("tid").equals(str(x, "tid")))
                    && (!r.has("focusid") || r.s("focusid").equals(str(x, "focusid"))) && (!r.has("linkid") || r.s("linkid").equals(str(x, "linkid"))));
            if (r.has("pageno")) {
                List<JsonObject> l = filter(items, x -> r.s("push_status").equals(str(x, "push_status")));
                StandInServer.Req q = withParam("page", r.s("pageno"));
                return obj("code", 200, "msg", "ok", "data", page(l, q));
            }
            if (items.isEmpty()) return r.has("push_status") ? obj("code", 404, "msg", "没有该条新闻") : "<html><body>没有该条新闻</body></html>";
            if (r.has("push_status")) {
                items.get(0).addProperty("push_status", r.i("push_status"));
                return obj("code", 200, "msg", "操作成功");
            }
            return str(items.get(0), "content");
        });
    }

    /** The search kind: news searches come with flag 1 or none. */
    private static String flag(StandInServer.Req r) {
        return r.i("flag") <= 1 ? "" : r.s("flag");
    }

    private StandInServer.Req withParam(String k, String v) {
        StandInServer.Req q = new StandInServer.Req("");
        q.p.put(k, v);
        q.p.put("appuserId", k.equals("appuserId") ? v : "");
        return q;
    }

    private JsonObject community(String id) {
        for (JsonObject top : st.rows("communities"))
            for (JsonElement mid : top.getAsJsonArray("list"))
                for (JsonElement c : mid.getAsJsonObject().getAsJsonArray("list"))
                    if (str(c.getAsJsonObject(), "communityId").equals(id)) return c.getAsJsonObject();
        return null;
    }

    private JsonObject signBean(JsonObject u, JsonArray record) {
        int got = 0, used = 0;
        for (JsonObject x : st.rows("scoreRecords")) {
            if (!str(x, "appuserId").equals(str(u, "appuserId"))) continue;
            if (num(x, "flag") == 0) got += num(x, "score");
            else used += num(x, "score");
        }
        return obj("allScore", num(u, "score"), "score", num(st.o("rules"), "signScore"), "get", got, "use", used, "record", record,
                "signState", st.has("sign", str(u, "appuserId") + ":" + Store.now("yyyy-MM-dd")) ? 1 : 0);
    }

    private static JsonObject appuser(JsonObject u) {
        return obj("appuserId", num(u, "appuserId"), "nickname", str(u, "nickName"), "headIcon", str(u, "headIcon"));
    }

    private void chat(StandInServer.Req r, String content, JsonObject gift) {
        int id = st.nextId("liveChats", "chatId");
        st.t("liveChats").add(obj("chatId", id, "actId", gift == null ? 2 : 6, "liveId", r.s("liveId"), "content", content, "datetime", Store.now(),
                "appuser", appuser(user(r.uid())), "giftId", gift == null ? 0 : num(gift, "giftId"), "score", gift == null ? 0 : num(gift, "score"),
                "gift", gift == null ? null : obj("title", str(gift, "title"), "count", Math.max(1, r.i("num")), "picsrc", str(gift, "picsrc"))));
    }
}
