/*
 * Backend client on one shared OkHttpClient. Each post variant builds a form or multipart body.
 * enqueue then routes the URL, tags the request with this instance's tag and the original URL, and
 * passes results to the main thread through a shared Handler. Replies outside 2xx, I/O errors and
 * failures to read the body all arrive as NetErrorException in onFailure, and cancelled calls are
 * dropped. cancel scans the client's calls for a matching tag, and RealCallback's default methods
 * only log.
 */
package com.bradetro.bCheng.utils;

import android.os.Handler;
import android.os.Looper;

import com.bradetro.bCheng.manager.NetErrorException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Form POSTs to the backend. Replies reach the callback on the main thread; calls are tagged with
 * the object given to getInstance so that they can be cancelled.
 */
public class HttpUtls {

    /**
     * Static, so every instance shares one dispatcher, which lets cancel see the calls of all
     * instances.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Object tag;

    /**
     * getInstance returns a new object each time. cancel matches the tag, not the instance.
     */
    private HttpUtls(Object tag) {
        this.tag = tag;
    }

    public static HttpUtls getInstance(Object tag) {
        return new HttpUtls(tag);
    }

    /**
     * With the system property bcheng.server set (e.g. http://127.0.0.1:8090), a URL keeps its path
     * and query and goes to that server; unset, the URL stays as written.
     */
    public static String route(String url) {
        String server = System.getProperty("bcheng.server");
        // Returns the URL unchanged when the property is missing or empty, or when the URL is
        // null.
        if (server == null || server.isEmpty() || url == null) return url;
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }

    public void post(String url, Map<String, String> params, RealCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are skipped rather than sent as empty fields.
                if (e.getValue() != null) body.add(e.getKey(), e.getValue());
            }
        }
        enqueue(url, body.build(), callback);
    }

    public void post(String url, Map<String, String> params, List<File> files, RealCallback callback) {
        // The two multipart variants differ only in the form field name that every file is sent
        // under.
        enqueue(url, multipart(params, files, "files"), callback);
    }

    public void postPhp(String url, Map<String, String> params, List<File> files, RealCallback callback) {
        enqueue(url, multipart(params, files, "file[]"), callback);
    }

    private static RequestBody multipart(Map<String, String> params, List<File> files, String fileField) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        if (files != null) {
            for (File f : files) {
                // Null or missing files are skipped without notice, so the request may carry fewer
                // files than were passed in.
                if (f != null && f.exists()) {
                    body.addFormDataPart(fileField, f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
                }
            }
        }
        return body.build();
    }

    private void enqueue(String url, RequestBody body, final RealCallback callback) {
        // The tag keeps the unrouted URL, so cancelling by URL must use the URL as it was passed
        // in.
        Request request = new Request.Builder().url(route(url)).post(body).tag(new CallTag(tag, url)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Cancelling makes okhttp fail the call, and that failure is not reported.
                if (call.isCanceled()) return;
                deliverFailure(callback, call, new NetErrorException(e.getMessage()));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverFailure(callback, call, new NetErrorException("HTTP " + response.code()));
                        return;
                    }
                    // The body is read on the worker thread before posting, because string() does
                    // I/O and consumes the body.
                    final String content = response.body().string();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread, because cancel can run between
                            // reading the body and delivering it.
                            if (call.isCanceled() || callback == null) return;
                            callback.onResponse(call, content);
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(callback, call, new NetErrorException(e.getMessage()));
                } finally {
                    // Also closes the response when the status was not 2xx or reading threw.
                    response.close();
                }
            }
        });
    }

    private static void deliverFailure(final RealCallback callback, final Call call, final Exception e) {
        // With a null callback, failures and responses are both dropped.
        if (callback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(call, e);
            }
        });
    }

    /**
     * Cancels the running calls of a tag, or of a URL when given a String.
     */
    public void cancel(Object tagOrUrl) {
        // Gathers queued as well as running calls, so a call still waiting for a slot is cancelled
        // too.
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            // Every request from this client gets a CallTag in enqueue, so this cast holds.
            CallTag t = (CallTag) call.request().tag();
            // The tag is matched by identity. A String argument also matches calls whose original
            // URL equals it.
            if (t != null && (t.tag == tagOrUrl || (tagOrUrl instanceof String && tagOrUrl.equals(t.url)))) {
                call.cancel();
            }
        }
    }

    private static class CallTag {
        final Object tag;
        final String url;

        CallTag(Object tag, String url) {
            this.tag = tag;
            this.url = url;
        }
    }

    /**
     * Subclasses override either method, and both are called on the main thread.
     */
    public static class RealCallback {
        public void onResponse(Call call, String content) {
            LogUtils.d("HttpUtls", content);
        }

        public void onFailure(Call call, Exception e) {
            LogUtils.e("HttpUtls", e + "");
        }
    }
}
