/*
 * Holds the one OkHttp client that every HttpAsynTask sends through, and wraps one reply text so
 * values can be read from it by dotted path such as "data.list".
 */
package com.zaltemex.netowrk;

import com.zaltemex.tools.JSONUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The shared HTTP client, and one reply text read by dotted path. */
public class HttpUtils {
    /**
     * Shared by all requests, so its 60-second limits apply to each call.
     */
    public static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private final JSONUtil json;

    /**
     * The text is parsed here, so malformed JSON fails at construction.
     */
    public HttpUtils(String responseText) {
        json = new JSONUtil(responseText);
    }

    public <T> List<T> getList(Class<T> clazz, String path) {
        return json.getList(clazz, path);
    }

    public <T> T getObject(Class<T> clazz, String path) {
        return json.getObject(clazz, path);
    }
}
