package com.jrfunclibrary.base.view;

/**
 * What a presenter may ask of any screen: progress, messages to the user, going back and the
 * generic "data loaded" callback.
 */
public interface BaseView {
    void showProgress(String message);

    void closeProgress();

    void showMessage(String message);

    void errorMessage(String message);

    void successMessage(String message);

    void warnMessage(String message);

    void backAction(Object object);

    void getDetails(Object object);
}
