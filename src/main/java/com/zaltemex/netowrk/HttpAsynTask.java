/*
 * Builds one HTTP request from a URL and the collected params, sends it asynchronously on the
 * shared OkHttp client, and turns the reply into a JRDataResult. Set the params and both listeners
 * before execute, because the request is built and the listeners are read from the fields only
 * when the call runs. When the reply's JSON code is 200, the optional HandleResponse fills in the
 * data; any other code copies the server's msg. A network or parsing failure gives a fixed message
 * with success false, and deliver then posts the result to the main thread.
 */
package com.zaltemex.netowrk;

import android.os.Handler;
import android.os.Looper;

import com.zaltemex.constant.SystemConfig;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JRLogUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request to the server (url relative to the base URL unless it starts with http): GET with
 * the params as query, or POST as a form. A reply with code 200 is handed to the HandleResponse;
 * the result reaches the RequestCall on the main thread.
 */
public class HttpAsynTask {
    private final String url;
    private final boolean isGet;
    /**
     * Insertion order is the order the params appear in the query or form; putting a key twice
     * keeps only the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private HandleResponse handleResponse;
    private RequestCall requestCall;

    public HttpAsynTask(String url, boolean isGet) {
        this.url = url;
        this.isGet = isGet;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void putParam(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void setHandleResponse(HandleResponse handleResponse) {
        this.handleResponse = handleResponse;
    }

    public void setHttpRequestCall(RequestCall requestCall) {
        this.requestCall = requestCall;
    }

    public void execute() {
        // Anything starting with http, https included, is used as is; "user/list" becomes the base
        // URL followed by "user/list".
        String fullUrl = url.startsWith("http") ? url : SystemConfig.getBaseUrl() + url;
        Request.Builder builder = new Request.Builder();
        // GET puts the params into the query string, which HttpUrl encodes; HttpUrl.get throws on
        // a URL it cannot parse, before any call starts.
        if (isGet) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(fullUrl).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(urlBuilder.build());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.url(fullUrl).post(form.build());
        }
        // The callbacks run on an OkHttp worker thread, so neither touches views; both end in
        // deliver.
        HttpUtils.mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // success keeps its default false, so the listener sees a failure carrying this
                // message.
                JRDataResult result = new JRDataResult();
                result.setMsg("网络异常");
                deliver(result);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JRDataResult result = new JRDataResult();
                try {
                    String text = response.body().string();
                    JRLogUtils.d("HttpAsynTask", text);
                    HttpUtils httpUtils = new HttpUtils(text);
                    // A missing or null code reads as null and falls to the else branch, like any
                    // code other than 200.
                    Integer code = httpUtils.getObject(Integer.class, "code");
                    if (code != null && code == 200) {
                        result.setSuccess(true);
                        if (handleResponse != null) {
                            // The handler's return value is what gets delivered, so it may fill
                            // this result or hand back another.
                            result = handleResponse.putResponse(result, httpUtils);
                        }
                    } else {
                        result.setMsg(httpUtils.getObject(String.class, "msg"));
                    }
                } catch (Exception e) {
                    // This also catches exceptions thrown by the handler and reply text that is
                    // not JSON, turning an earlier success into a failure.
                    result.setSuccess(false);
                    result.setMsg("数据解析异常");
                }
                deliver(result);
            }
        });
    }

    private void deliver(final JRDataResult result) {
        // Without a listener the result is dropped.
        if (requestCall == null) {
            return;
        }
        // A fresh Handler on the main looper moves the callback off the network thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                requestCall.callBack(result);
            }
        });
    }
}
