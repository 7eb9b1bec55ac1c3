// Stand-in for com.rx2androidnetworking.Rx2AndroidNetworking, a library that no registry here
// serves. Only what ApiHelper calls: a GET run by the OkHttp client it is given, its JSON body
// parsed by Gson into the requested class and handed out as an RxJava 2 Single.
package com.rx2androidnetworking;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Single;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Rx2AndroidNetworking {
    private static final Gson GSON = new Gson();

    public static GetRequestBuilder get(String url) {
        return new GetRequestBuilder(url);
    }

    public static class GetRequestBuilder {
        private final String mUrl;
        private Object mTag;
        private OkHttpClient mOkHttpClient;

        GetRequestBuilder(String url) {
            mUrl = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            mTag = tag;
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            mOkHttpClient = okHttpClient;
            return this;
        }

        public GetRequest build() {
            return new GetRequest(mUrl, mTag, mOkHttpClient != null ? mOkHttpClient : new OkHttpClient());
        }
    }

    public static class GetRequest {
        private final String mUrl;
        private final Object mTag;
        private final OkHttpClient mOkHttpClient;

        GetRequest(String url, Object tag, OkHttpClient okHttpClient) {
            mUrl = url;
            mTag = tag;
            mOkHttpClient = okHttpClient;
        }

        /**
         * The request runs on the thread that subscribes. An HTTP status of 400 or more, a network
         * failure, or a body that does not parse into objectClass ends in onError. Disposing
         * cancels the call.
         */
        public <T> Single<T> getObjectSingle(Class<T> objectClass) {
            return Single.create(emitter -> {
                Call call = mOkHttpClient.newCall(new Request.Builder().url(mUrl).tag(mTag).get().build());
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    if (response.code() >= 400) {
                        throw new IOException("HTTP " + response.code() + " for " + mUrl);
                    }
                    T result = GSON.fromJson(response.body().charStream(), objectClass);
                    if (result == null) {
                        throw new JsonParseException("Empty body for " + mUrl);
                    }
                    emitter.onSuccess(result);
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            });
        }
    }
}
