// Stand-in for okhttputils' Callback (com.zhy.http.okhttp.callback), written from the app's callers.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Turns a response into T on OkHttp's thread; the other calls come on the main thread. */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** @param progress the share received so far, 0 to 1 */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
