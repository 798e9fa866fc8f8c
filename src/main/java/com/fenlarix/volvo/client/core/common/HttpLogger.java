package com.fenlarix.volvo.client.core.common;

import com.zaltemex.tools.JRLogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

/** Sends the HTTP log lines of the Retrofit client to the debug log. */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        JRLogUtils.d("HttpLogger", message);
    }
}
