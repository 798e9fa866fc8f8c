/*
 * Keeps at most one progress dialog in a static field, built fresh for each show call.
 */
package com.jruilibrary.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One app-wide progress dialog: show replaces the one showing, dismiss closes it.
 */
public class MyProgressDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String message, boolean cancelable) {
        // Closes any earlier dialog first, so two never stay on screen.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared so the static field stops holding the dialog and its context.
            dialog = null;
        }
    }
}
