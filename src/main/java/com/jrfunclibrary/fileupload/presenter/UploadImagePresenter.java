/*
 * Sends one bitmap per call to the upload service and reports the outcome to its ImageUpLoadView.
 * uploadImage compresses and posts the picture, and shows a progress dialog if the view is also a
 * BaseView. The OkHttp callback parses the reply on a background thread. Every outcome is posted
 * through the main-thread handler, which closes the progress and calls either uploadImageSuccess
 * or uploadImageFail with the same imgView.
 */
package com.jrfunclibrary.fileupload.presenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jrfunclibrary.base.view.BaseView;
import com.jrfunclibrary.fileupload.view.ImageUpLoadView;
import com.jrfunclibrary.model.AttachmentModel;
import com.zaltemex.constant.SystemConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picture to BASE-SERVE/sys/oss/upload (multipart, part "file") and hands the stored
 * path back to the view on the main thread.
 */
public class UploadImagePresenter {
    /**
     * One client is shared by all presenters, so its connections and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final ImageUpLoadView view;
    /**
     * OkHttp calls the callback on a background thread, so UI work is posted here to the main
     * looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UploadImagePresenter(ImageUpLoadView view) {
        this.view = view;
    }

    /**
     * imgView is handed back unchanged with the result, so a caller can tell its pictures apart.
     */
    public void uploadImage(final Bitmap bitmap, final View imgView) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90; the whole file is held in memory as the part's bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The part's file name is the current time in milliseconds followed by .jpg.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", System.currentTimeMillis() + ".jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray()))
                .build();
        Request request = new Request.Builder()
                .url(SystemConfig.getBaseUrl() + "BASE-SERVE/sys/oss/upload").post(body).build();
        // Progress is shown only when the view is also a BaseView, and closeProgress below checks
        // the same condition.
        if (view instanceof BaseView) {
            ((BaseView) view).showProgress("正在上传...");
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body and closes it.
                    JSONObject json = new JSONObject(response.body().string());
                    // Any reply whose code field is not 200 fails with the server's msg or a
                    // default text. This includes a reply with no code field, because optInt then
                    // gives 0.
                    if (json.optInt("code") != 200) {
                        fail(json.optString("msg", "上传失败"));
                        return;
                    }
                    final AttachmentModel model = new AttachmentModel();
                    // A missing data object or realPath throws JSONException and lands in the
                    // catch as a failed upload.
                    model.setRealPath(json.getJSONObject("data").getString("realPath"));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            closeProgress();
                            view.uploadImageSuccess(bitmap, imgView, model);
                        }
                    });
                } catch (Exception e) {
                    fail("上传失败");
                }
            }

            // Every failure path (network error, non-200 code, bad reply) goes through here, so
            // the progress is closed and the view is told exactly once per call.
            private void fail(final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeProgress();
                        view.uploadImageFail(imgView, message);
                    }
                });
            }
        });
    }

    private void closeProgress() {
        if (view instanceof BaseView) {
            ((BaseView) view).closeProgress();
        }
    }
}
