// Stand-in for AMap WeatherSearch: asks the backend stand-in (system property bcheng.server,
// POST /weather/frontAPI/achieveWeather, form param city) for the live weather; its reply
// {"result":200,"info":{"weather":"晴","temperature":"-5"}} gives rCode 1000, anything else an AMap error code.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WeatherSearch {
    private static final int CODE_OK = 1000;
    private static final int CODE_PROTOCOL_ERROR = 1801;
    private static final int CODE_NETWORK_ERROR = 1806;
    private static final int CODE_UNKNOWN_ERROR = 1900;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        final OnWeatherSearchListener l = listener;
        String server = System.getProperty("bcheng.server");
        if (l == null) {
            return;
        }
        // Forecast searches are not served here: they, and a missing query, get
        // onWeatherForecastSearched with code 1900 and a null result, where AMap returns a
        // forecast.
        if (query == null || query.type != WeatherSearchQuery.WEATHER_TYPE_LIVE) {
            main.post(() -> l.onWeatherForecastSearched(null, CODE_UNKNOWN_ERROR));
            return;
        }
        // Without the bcheng.server property or a city, reports code 1806 without sending a
        // request.
        if (server == null || query.city == null) {
            main.post(() -> l.onWeatherLiveSearched(null, CODE_NETWORK_ERROR));
            return;
        }
        Request request = new Request.Builder()
                .url(server + "/weather/frontAPI/achieveWeather")
                .post(new FormBody.Builder().add("city", query.city).build())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> l.onWeatherLiveSearched(null, CODE_NETWORK_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) {
                LocalWeatherLive live = null;
                try {
                    JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
                    if (response.isSuccessful() && reply != null && reply.has("result")
                            && reply.get("result").getAsInt() == 200 && reply.has("info") && reply.get("info").isJsonObject()) {
                        live = new Gson().fromJson(reply.get("info"), LocalWeatherLive.class);
                    }
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
                // A reply lacking weather or temperature counts as a protocol error, code 1801.
                final LocalWeatherLive result = live == null || live.getWeather() == null || live.getTemperature() == null ? null : live;
                main.post(() -> l.onWeatherLiveSearched(result == null ? null : new LocalWeatherLiveResult(result),
                        result == null ? CODE_PROTOCOL_ERROR : CODE_OK));
            }
        });
    }
}
