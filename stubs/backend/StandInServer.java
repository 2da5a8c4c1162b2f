/*
 * Turns each HTTP request into a Req, which holds the query string and then a form or multipart
 * body, with uploads stored and replaced by their URLs, and passes it to api.handle. A String
 * reply goes out as HTML. Any other reply goes out as JSON, after a deep copy whose /files/ and
 * /article/ strings get the base URL. A RuntimeException becomes a 500 JSON reply. Requests run
 * one at a time on a single-thread executor, so two requests never use the Store at once, though
 * data() lets tests reach the same objects from other threads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend (the frontAPI servers, the tip service's addHotclue.php, the
 * push-review console's newslist.php and the weather service): a small HTTP server on 127.0.0.1
 * that keeps its state in memory, seeded from the JSON files in stubs/backend/data/, and answers
 * each request by the last part of its path. Files under data/files/ and uploads are served under
 * /files/; relative /files/ and /article/ URLs in replies get this server's base prefixed.
 */
public class StandInServer {
    private final HttpServer http;
    private final Api api;
    private final String base;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        api = new Api(new Store(dataDir()));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The live seed/state object of one data table (tests may read or change it). */
    public JsonElement data(String table) {
        return api.st.db.get(table);
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port());
    }

    /**
     * Looks first at the backend.data property, then at stubs/backend/data under the working
     * directory, then at that folder above each parent of the code location. If none exists, it
     * returns the working-directory path, and the Store constructor then throws.
     */
    static File dataDir() {
        String dir = System.getProperty("backend.data");
        if (dir != null) return new File(dir);
        File cwd = new File("stubs/backend/data");
        if (cwd.isDirectory()) return cwd;
        try {
            File f = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; f != null; f = f.getParentFile()) {
                if (new File(f, "stubs/backend/data").isDirectory()) return new File(f, "stubs/backend/data");
            }
        } catch (java.net.URISyntaxException | SecurityException e) {
            // falls back to the working directory
        }
        return cwd;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] b = api.st.file(path.substring(7));
                send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, Store.mime(path));
                return;
            }
            Req r = new Req(path.substring(path.lastIndexOf('/') + 1));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) r.form(q);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                r.form(new String(body, StandardCharsets.UTF_8));
            }
            if (path.startsWith("/article/")) {
                r.p.put("id", r.name);
                r.name = "article";
            }
            Object reply = api.handle(r);
            if (reply instanceof String) {
                send(ex, 200, ((String) reply).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else {
                // The copy keeps prefixing from rewriting the stored tables.
                JsonElement e = prefix(((JsonElement) reply).deepCopy());
                send(ex, 200, new Gson().toJson(e).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, ("{\"result\":500,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private JsonElement prefix(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(prefix(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, prefix(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/files/") || s.startsWith("/article/")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    private void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name == null) continue;
            if (file != null) {
                r.files.add(api.st.upload(file, value.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                r.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** One request: its endpoint name, form/query parameters and uploaded files (served URLs). */
    static final class Req {
        String name;
        final Map<String, String> p = new java.util.HashMap<>();
        final java.util.List<String> files = new java.util.ArrayList<>();

        Req(String name) {
            this.name = name;
        }

        void form(String s) {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                try {
                    p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                            i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        String uid() {
            return s("appuserId");
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Store.json(kv[i + 1]));
        return o;
    }

    static byte[] read(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
