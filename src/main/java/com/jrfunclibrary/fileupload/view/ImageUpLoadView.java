package com.jrfunclibrary.fileupload.view;

import android.graphics.Bitmap;
import android.view.View;

import com.jrfunclibrary.model.AttachmentModel;

/**
 * Receives a picked picture and the outcome of its upload.
 */
public interface ImageUpLoadView {
    void getPhonePhoto(Bitmap bitmap);

    void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel);

    void uploadImageFail(View view, String message);
}
