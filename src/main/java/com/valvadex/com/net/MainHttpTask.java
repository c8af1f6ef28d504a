/*
 * Every page fetch goes through the one shared instance. A fetch uses the network only when
 * refresh is true or results has nothing for the key; otherwise the stored string goes straight to
 * getHttpData. A successful reply is stored under its key before the caller sees it. clean empties
 * results, so the next ask for any key sends a request.
 */
package com.valvadex.com.net;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the shared pages by key ("Mine": the signed-in user) and keeps the last reply of each,
 * so that a later ask without refresh is answered at once.
 */
public class MainHttpTask {
    private static MainHttpTask mainHttpTask;
    /**
     * Maps each page key to its API path; a key with no entry here makes PATHS.get return null.
     */
    private static final Map<String, String> PATHS = new HashMap<>();
    /**
     * Written only from onResponse, so a failed request leaves any earlier reply for that key in
     * place.
     */
    private final Map<String, String> results = new HashMap<>();

    static {
        PATHS.put("Mine", "user/center");
    }

    /**
     * Lazily creates the single instance; synchronized so two first callers can't each build one.
     */
    public static synchronized MainHttpTask getInstance() {
        if (mainHttpTask == null) {
            mainHttpTask = new MainHttpTask();
        }
        return mainHttpTask;
    }

    public void getResultString(FragmentActivity activity, boolean refresh, String key, GetHttpData getHttpData) {
        // The stored-reply path calls back synchronously on the caller's thread, before
        // getResultString returns.
        if (!refresh && results.containsKey(key)) {
            getHttpData.getHttpData(results.get(key));
            return;
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, PATHS.get(key), new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Stored before the callback, so a getResultString call made from inside the
                // callback already finds this reply.
                results.put(key, response);
                getHttpData.getHttpData(response);
            }

            // On error nothing is stored and getHttpData is never called, so the caller gets no
            // signal.
            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    public void clean() {
        results.clear();
    }

    public interface GetHttpData {
        void getHttpData(String result);
    }
}
