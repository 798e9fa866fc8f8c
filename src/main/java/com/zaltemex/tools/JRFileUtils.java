/*
 * Hands a local file to another app for viewing, choosing the MIME type from the file's extension
 * and showing a message when no app can open it.
 */
package com.zaltemex.tools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.jrfunclibrary.base.activity.BaseActivity;

import java.io.File;

public class JRFileUtils {
    /** Opens a downloaded file (a path or a file/content URI) in an app that shows its type. */
    public static void openFile(BaseActivity activity, String path) {
        // A string with a scheme is taken as a URI; a bare path becomes a file URI.
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // Lowercased so that REPORT.PDF finds the same type as report.pdf.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.showMessage("没有可以打开此文件的应用");
        }
    }
}
