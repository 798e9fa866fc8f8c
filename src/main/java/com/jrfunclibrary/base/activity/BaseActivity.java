/*
 * Gives every screen toast messages, a progress dialog, alert dialogs, a camera-or-album picker
 * and an update downloader. choosePicture starts the picker. onActivityResult runs pictureResult,
 * which turns the result into a bitmap, and hands that bitmap to getPhonePhoto when the activity
 * itself implements ImageUpLoadView. Views with their own request codes call pictureResult with
 * those codes instead. iamgeUri is the state shared between starting the camera and reading its
 * result, and it survives recreation through the saved instance state.
 */
package com.jrfunclibrary.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.jrfunclibrary.base.view.BaseView;
import com.jrfunclibrary.fileupload.view.ImageUpLoadView;
import com.jruilibrary.widget.MyProgressDialog;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.netowrk.DownloadUtil;

import java.io.File;

/**
 * Base screen: messages as toasts, one progress dialog, confirm dialogs, the picture picker
 * (request codes 9001 album / 9003 camera; the picture goes to getPhonePhoto when the screen is
 * an ImageUpLoadView) and the version download.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Default request codes for addPictrue. Other callers pass their own codes to choosePicture
     * and pictureResult, and a result is read only under the code pair it was asked with.
     */
    public static final int ALBUM_CODE = 9001;
    public static final int CAMERA_CODE = 9003;

    /** Where the camera writes the picture it takes. */
    public Uri iamgeUri;

    /**
     * Bundle key for iamgeUri, so a camera result still finds its target after the activity is
     * destroyed and recreated while the camera is open.
     */
    private static final String KEY_IMAGE_URI = "iamgeUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is restored only while it is still unset, so a value that is already assigned
        // is kept over the saved one.
        if (savedInstanceState != null && iamgeUri == null) {
            iamgeUri = savedInstanceState.getParcelable(KEY_IMAGE_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved while no camera picture is pending, and onCreate then leaves the field
        // null.
        if (iamgeUri != null) {
            outState.putParcelable(KEY_IMAGE_URI, iamgeUri);
        }
    }

    public void addPictrue(boolean isCrop, Object view) {
        // Uses the base codes, so the picture comes back through onActivityResult below.
        choosePicture(ALBUM_CODE, CAMERA_CODE);
    }

    public void addPictrues(boolean isCrop, Object view) {
        addPictrue(isCrop, view);
    }

    /**
     * Asks camera or album; the answer comes back to onActivityResult with the given code.
     */
    public void choosePicture(final int albumCode, final int cameraCode) {
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped item: 0 is the camera entry, and any other
                // index is the album.
                if (which == 0) {
                    // Inserts an empty MediaStore image row to get a content Uri, which the camera
                    // app writes into through EXTRA_OUTPUT. The row is deleted again if the camera
                    // returns without success.
                    iamgeUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, iamgeUri);
                    startActivityForResult(intent, cameraCode);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, albumCode);
                }
            }
        }).show();
    }

    /**
     * The picture an album or camera result carries, or null when the result is not such a
     * picture.
     */
    public Bitmap pictureResult(int requestCode, int resultCode, Intent data, int albumCode, int cameraCode) {
        // Any non-OK result, such as a cancel, ends here. For the camera code, the placeholder row
        // from choosePicture is deleted and the field is cleared, so a later result cannot read
        // it.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == cameraCode && iamgeUri != null) {
                getContentResolver().delete(iamgeUri, null, null);
                iamgeUri = null;
            }
            return null;
        }
        Uri uri = null;
        // An album pick carries its Uri in the intent. A camera shot taken with EXTRA_OUTPUT is
        // read from iamgeUri instead, so data may be null for it.
        if (requestCode == albumCode && data != null) {
            uri = data.getData();
        } else if (requestCode == cameraCode) {
            uri = iamgeUri;
        }
        // Reached for a request code outside the pair, or for an album result without data. The
        // caller can therefore pass every result through and act only on a non-null bitmap.
        if (uri == null) {
            return null;
        }
        try {
            // Read errors, such as a missing or unreadable image, show a toast and give null
            // instead of throwing to the caller.
            return JRBitmapUtils.compressByBitmapSize(MediaStore.Images.Media.getBitmap(getContentResolver(), uri));
        } catch (Exception e) {
            showMessage("图片读取失败");
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only activities that are themselves an ImageUpLoadView get pictures here. With the base
        // codes, results for other request codes give null and are ignored.
        if (this instanceof ImageUpLoadView) {
            Bitmap bitmap = pictureResult(requestCode, resultCode, data, ALBUM_CODE, CAMERA_CODE);
            if (bitmap != null) {
                ((ImageUpLoadView) this).getPhonePhoto(bitmap);
            }
        }
    }

    public boolean isChinaPhoneLegal(String mobile) {
        // Eleven digits, starting with 1, with a second digit from 3 to 9. 13812345678 passes;
        // 12812345678 and 1381234567 fail; null gives false.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives an empty string when the package info cannot be found.
            return "";
        }
    }

    /**
     * Downloads the new version's package and opens it for installing.
     */
    public void update(String title, String url, Object versionNo, Object fileSize, boolean isForce) {
        // The dialog text is the title, a space, then the version: title "Update" with versionNo
        // 2.1 gives "Update 2.1". The third argument is the negation of isForce.
        MyProgressDialog.show(this, title + " " + versionNo, !isForce);
        // The package goes to the app's own external Downloads folder.
        final String dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The file name is the text after the last slash: .../apk/app-2.1.apk gives app-2.1.apk. A
        // url with no slash is used whole, because lastIndexOf gives -1 and the substring starts
        // at 0.
        final String fileName = url.substring(url.lastIndexOf("/") + 1);
        DownloadUtil.get().download(url, dir, fileName, 0, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String url, String filePath, long size) {
                // Listener work is posted with runOnUiThread, so the dialog and the install screen
                // are touched only on the UI thread, whichever thread the download reports on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeProgress();
                        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(dir, fileName)), "application/vnd.android.package-archive");
                        // Lets the installer start as a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onDownloading(int progress, String url, String filePath) {
            }

            @Override
            public void onDownloadFailed(final String msg, String url) {
                // A failed download closes the dialog and shows a fixed message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeProgress();
                        showMessage("下载失败");
                    }
                });
            }
        });
    }

    public void showAlertDialog(String title, String message, String okText, View.OnClickListener okListener,
                                String cancelText, View.OnClickListener cancelListener) {
        alert(this, title, message, okText, okListener, cancelText, cancelListener);
    }

    public void showAlertDialogone(String title, String message, String okText, View.OnClickListener okListener) {
        // One-button form: a null cancelText leaves out the negative button.
        alert(this, title, message, okText, okListener, null, null);
    }

    /**
     * A message dialog; a button's listener (if any) gets the button that was pressed.
     */
    public static void alert(Context context, String title, String message, String okText, final View.OnClickListener okListener,
                             String cancelText, final View.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        // The positive button is always added, even with a null listener, so pressing it still
        // closes the dialog.
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (okListener != null) {
                    // which is the button constant the dialog passes, so getButton returns the
                    // Button that was pressed, for the listener.
                    okListener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        });
        // The negative button exists only when cancelText is given; a cancelListener on its own
        // adds nothing.
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (cancelListener != null) {
                        cancelListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                }
            });
        }
        builder.show();
    }

    @Override
    public void showProgress(String message) {
        MyProgressDialog.show(this, message, true);
    }

    @Override
    public void closeProgress() {
        MyProgressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void errorMessage(String message) {
        // Error, success and warning messages all show as the same short toast.
        showMessage(message);
    }

    @Override
    public void successMessage(String message) {
        showMessage(message);
    }

    @Override
    public void warnMessage(String message) {
        showMessage(message);
    }

    @Override
    public void backAction(Object object) {
        // Going back closes this activity.
        finish();
    }

    @Override
    public void getDetails(Object object) {
    }
}
