/*
 * Gives fragments the same progress, toast, dialog and back behaviour as BaseActivity. All of it
 * is routed through the host activity from getActivity(), and the dialogs reuse
 * BaseActivity.alert.
 */
package com.jrfunclibrary.base.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.jrfunclibrary.base.activity.BaseActivity;
import com.jrfunclibrary.base.view.BaseView;
import com.jruilibrary.widget.MyProgressDialog;

/**
 * Base page: the BaseView callbacks shown on the host activity.
 */
public class BaseFragment extends Fragment implements BaseView {

    public void finish() {
        // Closes the whole host activity, not just this fragment, so backAction leaves the screen.
        getActivity().finish();
    }

    public void showAlertDialog(String title, String message, String okText, View.OnClickListener okListener,
                                String cancelText, View.OnClickListener cancelListener) {
        // Builds the dialog on the host activity, because a fragment is not a Context.
        BaseActivity.alert(getActivity(), title, message, okText, okListener, cancelText, cancelListener);
    }

    public void showAlertDialogone(String title, String message, String okText, View.OnClickListener okListener) {
        BaseActivity.alert(getActivity(), title, message, okText, okListener, null, null);
    }

    @Override
    public void showProgress(String message) {
        MyProgressDialog.show(getActivity(), message, true);
    }

    @Override
    public void closeProgress() {
        MyProgressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // getActivity() is null before attach and after detach, for example when a reply arrives
        // after the user has left. The toast is then skipped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void errorMessage(String message) {
        // All three kinds show as the same toast through showMessage, so they share its null
        // check.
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
        finish();
    }

    @Override
    public void getDetails(Object object) {
    }
}
