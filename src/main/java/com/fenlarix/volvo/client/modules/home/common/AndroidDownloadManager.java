/*
 * Built with a context, a url and a file name; a listener is set through the chained setListener,
 * and download() starts one asynchronous GET. onPrepare runs on the calling thread before the
 * request is sent. The body is streamed to the file on OkHttp's thread, then onSuccess with the
 * path or onFailed is posted to the main looper. A non-2xx status becomes an IOException and takes
 * the same failure path, which also deletes the file.
 */
package com.fenlarix.volvo.client.modules.home.common;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads url into the app's download folder under name, on OkHttp's thread; the listener hears
 * onPrepare at once and the outcome on the main thread.
 */
public class AndroidDownloadManager {
    private final Context context;
    private final String url;
    private final String name;
    private AndroidDownloadManagerListener listener;
    /**
     * Bound to the main looper at construction, so results reach the main thread whichever thread
     * called download().
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AndroidDownloadManager(Context context, String url, String name) {
        this.context = context;
        this.url = url;
        this.name = name;
    }

    /**
     * Returns this for chaining. The field is read only when a callback runs, so replacing or
     * clearing it before the result arrives changes who is told.
     */
    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        if (listener != null) {
            listener.onPrepare();
        }
        // getExternalFilesDir returns null when external storage is unavailable, and the file then
        // goes to internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Okio.sink opens the file without appending, so an earlier file with the same name is
        // overwritten.
        final File file = new File(dir != null ? dir : context.getFilesDir(), name);
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // For example, a 404 becomes "HTTP 404"; the catch below deletes the file
                        // and reports the error.
                        throw new IOException("HTTP " + response.code());
                    }
                    // Creates the downloads folder if it does not exist yet. The result is
                    // ignored, so a failure shows up as an IOException when the sink is opened.
                    file.getParentFile().mkdirs();
                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                    try {
                        sink.writeAll(response.body().source());
                    } finally {
                        // Closing in finally releases the file even when writing throws.
                        sink.close();
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(file.getAbsolutePath());
                            }
                        }
                    });
                } catch (IOException e) {
                    // Removes a partial or empty file, so a failed download leaves nothing under
                    // name.
                    file.delete();
                    failed(e);
                } finally {
                    // The response is closed on every path, success and failure alike.
                    response.close();
                }
            }
        });
    }

    private void failed(final Throwable e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }
        });
    }
}
