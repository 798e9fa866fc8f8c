/*
 * Downloads a URL into a file on disk over OkHttp and reports progress to a listener. get returns
 * a single lazily created instance that shares HttpUtils' client. download queues the request; the
 * body is then streamed in 64 KB chunks into fileName under path, with a percentage reported after
 * each chunk, followed by success or failure. The listener is called from OkHttp's callback
 * thread, not from the caller's thread.
 */
package com.zaltemex.netowrk;

import com.zaltemex.tools.JRLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    /**
     * Created on the first call to get and reused afterwards.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        // Shares the client held by HttpUtils, with whatever settings that client carries.
        okHttpClient = HttpUtils.mOkHttpClient;
    }

    /**
     * @param url      下载连接
     * @param fileName 文件名
     * @param listener 下载监听
     */
    public void download(final String url, final String path, final String fileName, long totalSum, final OnDownloadListener listener) {
        // Asking for identity encoding keeps the body uncompressed, so contentLength matches the
        // bytes written and the progress figures stay meaningful.
        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .url(url)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports the exception message along with the URL.
                listener.onDownloadFailed(e.getMessage(), url);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long sum = 0;
                byte[] buf = new byte[1024 * 64];
                String dir = isExistDir(path);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // A status outside 2xx closes the response and throws into the catch below, so
                    // the listener gets onDownloadFailed naming the code.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    is = response.body().byteStream();
                    // The length from the headers; it is also passed to onDownloadSuccess as the
                    // file size.
                    long total = response.body().contentLength();
                    File file = new File(dir, fileName);
                    // FileOutputStream opens without append, so an existing file with the same
                    // name is overwritten.
                    fos = new FileOutputStream(file);
                    while (true) {
                        int len = is.read(buf);
                        // read returns -1 only at the end of the stream.
                        if (len == -1) {
                            break;
                        }
                        fos.write(buf, 0, len);
                        sum += len;
                        JRLogUtils.d("sum", "" + sum);
                        // The listener sees the percentage. For example, 32768 of 65536 bytes
                        // gives 50.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(progress, url, fileName);
                    }
                    // Flushed before success is reported, so every byte has been handed to the
                    // file by then.
                    fos.flush();
                    listener.onDownloadSuccess(url, fileName,total);
                } catch (Exception ex) {
                    listener.onDownloadFailed(ex.getMessage(), url);
                } finally {
                    // Both streams are closed whatever the outcome. Errors on close are swallowed,
                    // so they cannot replace the report already made.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e1) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e1) {
                        }
                    }
                }
            }
        });
    }

    /**
     * 判断下载目录是否存在
     */
    private String isExistDir(String saveDir) throws IOException {
        // mkdirs creates any missing parent directories and returns false when the directory
        // already exists. The absolute path of saveDir is returned.
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    /**
     * Returns the text after the last slash; for example, a/b/c.apk gives c.apk. A URL with no
     * slash comes back whole, since -1 plus 1 is 0.
     */
    private String getNaomUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }


    /**
     * Callbacks from download, made on OkHttp's callback thread. The filePath parameters receive
     * only the file name, not the full path.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String url, String filePath,long fileSize);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress, String url, String filePath);

        /**
         * 下载失败
         */
        void onDownloadFailed(String msg, String url);
    }
}
