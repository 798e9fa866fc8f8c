/*
 * Download callbacks: preparation, success carrying a path string, failure carrying its Throwable.
 */
package com.fenlarix.volvo.client.modules.home.common;

public interface AndroidDownloadManagerListener {
    void onPrepare();

    void onSuccess(String downloadPath);

    void onFailed(Throwable e);
}
