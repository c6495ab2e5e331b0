/*
 * Posts form-encoded requests through one shared OkHttpClient and reports each one to an
 * APIFETCHER under the caller's tag. API_STARTED is sent on the calling thread. Later, OkHttp's
 * background thread posts a runnable through mainHandler, and that runnable sends API_STOPPED and
 * routes the answer by its "result" field. So every fetcher call after the first runs on the main
 * looper. serverUrl is applied as each request is built, so api.base.url is read per call and not
 * at construction.
 */
package com.pelbefen.user.taxi.utils;

import android.content.Context;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's API requests off the main thread and hands the answers to an APIFETCHER on the
 * main thread, with the tag that the caller gave.
 */
public class ApiManagerNew {

    public static final int API_STARTED = 0;
    public static final int API_STOPPED = 1;
    private static final String TAG = "ApiManagerNew";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler;
    private final APIFETCHER apiFetcher;

    public interface APIFETCHER {
        void onAPIRunningState(int state, String tag);

        /** A JSON answer whose "result" is "1": the answer's text. */
        void onFetchComplete(Object response, String tag);

        /** A JSON answer with any other "result": its "message". */
        void onFetchResultZero(String message, String tag);
    }

    public ApiManagerNew(Context context, APIFETCHER apiFetcher) {
        // Only the Context's main looper is kept, and callbacks land there whatever thread calls
        // _post.
        this.mainHandler = new Handler(context.getMainLooper());
        this.apiFetcher = apiFetcher;
    }

    /**
     * POSTs the params as a form, with the session's language in the "locale" header. A request
     * that fails, or an answer that is not JSON, is only logged.
     */
    public void _post(final String tag, String url, HashMap<String, String> params, SessionManager sessionManager) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder()
                .url(serverUrl(url))
                .header("locale", sessionManager.getLanguage())
                .post(form.build())
                .build();
        // Sent before the call is queued, so for a given tag STARTED always comes before STOPPED.
        apiFetcher.onAPIRunningState(API_STARTED, tag);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        apiFetcher.onAPIRunningState(API_STOPPED, tag);
                        ApporioLog.logE(TAG, tag + " failed: " + e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here, off the main thread, because reading blocks. The HTTP status is not
                // checked, so an error body is parsed like any other.
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        apiFetcher.onAPIRunningState(API_STOPPED, tag);
                        try {
                            JSONObject answer = new JSONObject(body);
                            // optString turns a numeric 1 into "1" and a missing key into "". So
                            // {"result":1} succeeds, and {"message":"x"} reaches onFetchResultZero
                            // with "x".
                            if ("1".equals(answer.optString("result"))) {
                                // The raw text is passed on, not the parsed object, so receivers
                                // parse it again.
                                apiFetcher.onFetchComplete(body, tag);
                            } else {
                                apiFetcher.onFetchResultZero(answer.optString("message"), tag);
                            }
                        } catch (JSONException e) {
                            // Neither result callback runs here, so the caller sees only
                            // API_STOPPED.
                            ApporioLog.logE(TAG, tag + " answered no JSON: " + e.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * The system property api.base.url, where set, replaces the url's scheme, host and port, so
     * that the app can be pointed at a server on this machine; the path stays.
     */
    private static String serverUrl(String url) {
        String base = System.getProperty("api.base.url");
        if (base == null) {
            return url;
        }
        HttpUrl server = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port())
                .build().toString();
    }
}
