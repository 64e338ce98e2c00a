/*
 * Static OkHttp helpers. getJson sends a blocking GET whose query comes from buildQueryUrl and
 * decodes the body with Gson. postJson sends a blocking POST and returns the raw body. postAsync
 * enqueues a POST and reports through HttpCallback. getJson and postAsync share the default client
 * from ClientManager, while postJson builds a new OkHttpClient on each call. Through
 * @SneakyThrows, the blocking methods rethrow checked IOExceptions unchanged.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import lombok.SneakyThrows;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求
 */
public class HttpUtil {

    private static final String TAG = "gamesdk_HttpUtil";

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");

    @SneakyThrows
    public static <T> T getJson(String url, Map<String, Object> extendParams, Class<T> clazz) {
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException("Url can not be null.");
        }
        // extendParams must not be null, because buildQueryUrl calls isEmpty on it.
        url = buildQueryUrl(extendParams, url);
        Log.d(TAG, "get: " + url);
        Request request = new Request.Builder()
                .url(url)
                .get()
                .header("Content-Type", "application/json")
                .build();

        final OkHttpClient okHttpClient = ClientManager.SingletonHolder.instance.getDefaultClient();
        Response response = okHttpClient.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new RuntimeException("Request failed. Http code = " + response.code());
        }
        ResponseBody body = response.body();
        if (body != null) {
            String responseBody = body.string();
            Log.d(TAG, "code:" + response.code() + "  url:" + url + "  responseBody: " + responseBody);
            if (TextUtils.isEmpty(responseBody)) {
                // Response body is empty.
                return null;
            }

            Gson gson = new Gson();
            return gson.fromJson(responseBody, clazz);
        }

        return null;
    }

    @SneakyThrows
    public static String postJson(String url, Map<String, Object> extendParams, String json) {
        Log.d(TAG, "post: url=" + url + " json=" + json);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        // With an empty json no body is set, so the builder's default GET is sent to the url.
        if (!TextUtils.isEmpty(json)) {
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
            builder.post(body);
        }
        Response response = okHttpClient.newCall(builder.url(url).build()).execute();
        // The body text is returned whatever the HTTP status is, so error responses come back as
        // plain text.
        return response.body().string();
    }

    /**
     * 构造url参数
     *
     * @param extendParams 参数
     * @param url          url
     * @return url 和参数拼装后的字符串
     */
    public static String buildQueryUrl(Map<String, Object> extendParams, String url) {
        // Keys and values are appended as written, with no encoding, in the map's iteration order.
        // For example, "/p" with {a=1, b=x} gives "/p?a=1&b=x". An empty map returns the url
        // unchanged.
        if (extendParams.isEmpty() || TextUtils.isEmpty(url)) {
            return url;
        }

        StringBuilder builder = new StringBuilder(url).append("?");
        Iterator<Map.Entry<String, Object>> iterator = extendParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            Object value = entry.getValue();

            builder.append(entry.getKey()).append("=").append(value);

            if (iterator.hasNext()) {
                builder.append("&");
            }
        }

        return builder.toString();
    }

    public static void postAsync(String url, Headers headers, RequestBody body, HttpCallback callback) {
        // An empty url returns without calling the callback at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        final Request.Builder builder = new Request.Builder().url(url).post(body);
        if (headers != null) {
            builder.headers(headers);
        }
        final Request request = builder.build();

        final OkHttpClient okHttpClient = ClientManager.SingletonHolder.instance.getDefaultClient();
        // Both callbacks run on OkHttp's dispatcher thread, not on the caller's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @SneakyThrows
            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status reaches onError as an IOException that carries the status
                // message.
                if (!response.isSuccessful()) {
                    // failed.
                    if (callback != null) {
                        callback.onError(new IOException(response.message()));
                    }
                    Log.e(TAG, "failure " + response.message());
                    response.close();
                    return;
                }

                if (callback != null) {
                    ResponseBody body = response.body();
                    // When there is no body, neither onSuccess nor onError runs.
                    if (body != null) {
                        callback.onSuccess(body.string());
                    }
                }
                response.close();
            }
        });
    }

    public interface HttpCallback {

        /**
         * 请求成功
         *
         * @param response 请求结果
         */
        void onSuccess(String response);

        /**
         * 请求失败
         *
         * @param error 错误信息
         */
        void onError(Throwable error);

    }
}
