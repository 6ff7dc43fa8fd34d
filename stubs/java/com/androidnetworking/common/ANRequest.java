/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves: a
 * small working replacement that POSTs a form over OkHttp and answers on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** One form-encoded POST, sent over a client that every request shares. */
public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final FormBody body;
    private final Priority priority;

    private ANRequest(PostRequestBuilder builder) {
        this.url = builder.url;
        this.body = builder.form.build();
        this.priority = builder.priority;
    }

    /**
     * Sends the request in the background. A 2xx answer whose body is a JSON array goes to
     * onResponse; a failed connection, another status or another body goes to onError. Both are
     * called on the main thread.
     */
    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        final Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            // An unusable url fails like a connection that could not be made.
            deliverError(listener, new ANError(e.getMessage(), e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new ANError(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverError(listener, new ANError("HTTP " + response.code() + " "
                                + response.message(), response.code()));
                        return;
                    }
                    String text = responseBody == null ? "" : responseBody.string();
                    final JSONArray array = new JSONArray(text);
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(array);
                        }
                    });
                } catch (IOException | JSONException e) {
                    deliverError(listener, new ANError(e.getMessage(), e));
                }
            }
        });
    }

    private static void deliverError(final JSONArrayRequestListener listener, final ANError error) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Builds a form-encoded POST. */
    public static class PostRequestBuilder {

        private final String url;
        private final FormBody.Builder form = new FormBody.Builder();
        private Priority priority = Priority.MEDIUM;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        /** Adds a form field; a null value leaves the field out. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            if (key != null && value != null) {
                form.add(key, value);
            }
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
