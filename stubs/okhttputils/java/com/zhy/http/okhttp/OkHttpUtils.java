// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils), written from the app's callers.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds a GET request and runs it on OkHttp's threads; the callback's progress, error and
 * response calls arrive on the main thread.
 */
public final class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Runs the action on the main thread. */
    public static void post(Runnable action) {
        MAIN.post(action);
    }

    public static final class GetBuilder {
        private final Request.Builder request = new Request.Builder();

        public GetBuilder url(String url) {
            request.url(url);
            return this;
        }

        public GetBuilder addHeader(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public GetBuilder tag(Object tag) {
            request.tag(tag);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(request.build());
        }
    }

    public static final class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * okhttputils' execute also calls the callback's onBefore first and onAfter after
         * onResponse or onError; this stub's Callback has neither.
         */
        public <T> void execute(final Callback<T> callback) {
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        T result = callback.parseNetworkResponse(r, 0);
                        post(() -> callback.onResponse(result, 0));
                    } catch (Exception e) {
                        post(() -> callback.onError(call, e, 0));
                    }
                }
            });
        }
    }
}
