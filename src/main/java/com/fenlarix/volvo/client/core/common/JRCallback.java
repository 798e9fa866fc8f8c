package com.fenlarix.volvo.client.core.common;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands the outcome to the main thread: onSuc for an HTTP 2xx reply,
 * onFail with a text to show for any other status or a failed call.
 */
public abstract class JRCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, final Response<T> response) {
        if (response.isSuccessful()) {
            post(new Runnable() {
                @Override
                public void run() {
                    onSuc(response);
                }
            });
        } else {
            fail("服务器异常(" + response.code() + ")");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        fail("网络异常，请检查网络后重试");
    }

    private void fail(final String failMsg) {
        post(new Runnable() {
            @Override
            public void run() {
                onFail(failMsg);
            }
        });
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public abstract void onSuc(Response<T> response);

    public abstract void onFail(String failMsg);
}
