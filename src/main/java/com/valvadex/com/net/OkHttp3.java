/*
 * Sends a JSON POST built by HttpUtils.post through OkHttp's enqueue. It relays either the failed
 * request with its exception or the body text to a ResultCallback by posting to HttpUtils'
 * handler. The instance is shared, and postAsyncHttp uses whichever context the latest getInstance
 * call stored.
 */
package com.valvadex.com.net;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Like HttpUtils, but hands the reply's whole body to the callback, on the main thread.
 */
public class OkHttp3 {
    private static OkHttp3 okHttp3;
    /**
     * Overwritten by each getInstance call, so a post always uses the most recently passed
     * context.
     */
    private Context context;

    public static synchronized OkHttp3 getInstance(Context context) {
        if (okHttp3 == null) {
            okHttp3 = new OkHttp3();
        }
        okHttp3.context = context;
        return okHttp3;
    }

    public void postAsyncHttp(String path, String json, ResultCallback callback) {
        HttpUtils http = HttpUtils.getInstance();
        http.post(context, path, json).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The failure is moved onto the handler too, together with the request that
                // failed.
                http.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call.request(), e);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Read here on OkHttp's thread, because string() does I/O and can consume the body
                // only once; only the String crosses to the handler.
                String body = response.body().string();
                http.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(body);
                    }
                });
            }
        });
    }
}
