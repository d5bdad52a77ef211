// Stand-in for the appupdate library (com.azhon.appupdate): download events, each on the main
// thread; override the ones wanted.
package com.azhon.appupdate.listener;

import java.io.File;

public abstract class OnDownloadListenerAdapter {

    public void start() {
    }

    /** @param max the size in bytes, @param progress the bytes received so far */
    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void cancel() {
    }

    public void error(Exception e) {
    }
}
