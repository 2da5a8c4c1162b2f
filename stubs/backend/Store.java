/*
 * Tables from the seed files are merged in file-name order, so a table in a later file replaces an
 * earlier one of the same name. t() creates a missing table as an empty array. The row helpers
 * read fields as strings or ints, giving "" or 0 for absent or unparsable values. Marks are string
 * sets per kind, and upload keys are numbered by the upload count.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's in-memory state: every table of the data/*.json seed files (merged into
 * one object, table name to array or object), the toggles users set (likes, follows, votes...) and
 * uploaded files.
 */
final class Store {
    final JsonObject db = new JsonObject();
    private final File dir;
    private final Map<String, Set<String>> marks = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store(File dir) {
        this.dir = dir;
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no seed data in " + dir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            JsonObject o = new JsonParser().parse(new String(StandInServer.read(f), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) db.add(e.getKey(), e.getValue());
        }
    }

    JsonArray t(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        return db.getAsJsonArray(table);
    }

    JsonObject o(String name) {
        return db.getAsJsonObject(name);
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : t(table)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject row(String table, String key, String value) {
        for (JsonObject r : rows(table)) if (value.equals(str(r, key))) return r;
        return null;
    }

    int nextId(String table, String key) {
        int max = 0;
        for (JsonObject r : rows(table)) max = Math.max(max, num(r, key));
        // An empty table gives 1.
        return max + 1;
    }

    /** Turns a value on or off under kind/key; returns whether it changed. */
    boolean mark(String kind, String key, boolean on) {
        Set<String> s = marks.computeIfAbsent(kind, k -> new HashSet<>());
        return on ? s.add(key) : s.remove(key);
    }

    boolean has(String kind, String key) {
        Set<String> s = marks.get(kind);
        return s != null && s.contains(key);
    }

    List<String> marked(String kind, String prefix) {
        List<String> l = new ArrayList<>();
        Set<String> s = marks.get(kind);
        if (s != null) for (String k : s) if (k.startsWith(prefix)) l.add(k.substring(prefix.length()));
        return l;
    }

    String upload(String name, byte[] b) {
        String key = "up/" + (uploads.size() + 1) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, b);
        return "/files/" + key;
    }

    byte[] file(String rel) {
        if (uploads.containsKey(rel)) return uploads.get(rel);
        if (rel.contains("..")) return null;
        return StandInServer.read(new File(new File(dir, "files"), rel));
    }

    static String mime(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg")) return "image/jpeg";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        if (p.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    static String str(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject r, String k) {
        try {
            return (int) Double.parseDouble(str(r, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void add(JsonObject r, String k, int d) {
        r.addProperty(k, num(r, k) + d);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String now() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(json(o));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }
}
