/*
 * One shared instance holds the OkHttp client and a main-thread Handler. sendRequestRequestParams
 * builds the call with post and enqueues it; OkHttp runs the callbacks on its own threads, where
 * the reply is parsed, and only the result is posted to the Handler. onCancel stops all calls in
 * flight.
 */
package com.valvadex.com.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvadex.com.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a request's params as JSON to the API server named by R.string.api_base_url. The reply is
 * {"code":0,"msg":..,"data":..}: code 0 hands data to onResponse (as JSON, a plain string, or ""
 * when there is none), any other code hands msg to onErrorResponse. Both run on the main thread.
 */
public class HttpUtils {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created on first getInstance; never replaced.
     */
    private static HttpUtils httpUtils;
    private static final Gson gson = new Gson();
    /**
     * Connecting may take 10 seconds and reading 20; running past either ends in onErrorResponse
     * with the exception's message.
     */
    final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    /**
     * Bound to the main looper so listeners may touch views.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * synchronized so two threads cannot create two instances.
     */
    public static synchronized HttpUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * The URL is the base URL and path joined as is, with no separator added.
     */
    Call post(Context context, String path, String json) {
        Request request = new Request.Builder().url(context.getString(R.string.api_base_url) + path)
                .post(RequestBody.create(JSON, json)).build();
        return client.newCall(request);
    }

    public void sendRequestRequestParams(Context context, String path, String json, ResponseListener listener) {
        post(context, path, json).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null message into the text null instead of
                        // failing.
                        listener.onErrorResponse(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Reads the whole body as text; the body can be read once only.
                String body = response.body().string();
                String data = null;
                // Falls back to the status, e.g. "HTTP 500", when the reply has no msg.
                String msg = "HTTP " + response.code();
                try {
                    // Throws for a body that is not a JSON object, caught below.
                    JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
                    msg = reply.has("msg") ? reply.get("msg").getAsString() : msg;
                    // An absent or nonzero code leaves data null, so {"code":1,"msg":"x"} gives
                    // onErrorResponse("x").
                    if (reply.has("code") && reply.get("code").getAsInt() == 0) {
                        JsonElement element = reply.get("data");
                        // An object {"a":1} becomes its JSON text, a string "ok" becomes ok
                        // without quotes, and null or no data becomes "".
                        data = element == null || element.isJsonNull() ? ""
                                : element.isJsonPrimitive() ? element.getAsString() : element.toString();
                    }
                } catch (RuntimeException e) {
                    // A parse or type error replaces msg, and data stays null.
                    msg = String.valueOf(e.getMessage());
                }
                // Final copies for the Runnable, which can only capture effectively final locals.
                String result = data, error = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only null means failure, so an empty data string still reaches
                        // onResponse.
                        if (result != null) {
                            listener.onResponse(result);
                        } else {
                            listener.onErrorResponse(error);
                        }
                    }
                });
            }
        });
    }

    /**
     * Cancels every request still waiting or running.
     */
    public void onCancel() {
        // Cancelled calls end in onFailure, so their listeners get onErrorResponse.
        client.dispatcher().cancelAll();
    }

    public interface ResponseListener {
        void onResponse(String response);

        void onErrorResponse(String ex);
    }
}
