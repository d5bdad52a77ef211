// Stand-in for the appupdate library (com.azhon.appupdate): how a download behaves.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

public class UpdateConfiguration {

    private OnDownloadListenerAdapter onDownloadListener;
    private boolean showBgdToast = true;
    private boolean showNotification = true;
    private boolean jumpInstallPage = true;

    public UpdateConfiguration setOnDownloadListener(OnDownloadListenerAdapter onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    /** Whether a toast says that the download goes on in the background. */
    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    /** Whether a notification shows the download's progress. */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /** Whether the installer opens when the download is done. */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public OnDownloadListenerAdapter getOnDownloadListener() {
        return onDownloadListener;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }
}
