/*
 * Result sink for OkHttp3.postAsyncHttp: failed request plus its exception, or the body text.
 */
package com.valvadex.com.net;

import okhttp3.Request;

public abstract class ResultCallback {
    public abstract void onFailure(Request request, Exception e);

    public abstract void onResponse(String response);
}
