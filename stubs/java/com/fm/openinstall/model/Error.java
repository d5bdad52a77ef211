// Stand-in for the OpenInstall attribution service (com.fm.openinstall): a failed request.
// The stand-in never fails, so none is made here.
package com.fm.openinstall.model;

public class Error {

    private final boolean retry;

    public Error(boolean retry) {
        this.retry = retry;
    }

    /** Whether asking again may succeed. */
    public boolean shouldRetry() {
        return retry;
    }
}
