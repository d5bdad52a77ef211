// Stand-in for the EasyHttp library (com.hjq.http), which is not served: only what this app calls.
package com.hjq.http.listener;

import okhttp3.Call;

/** Follows one HTTP request: started, succeeded with its result or failed, ended. */
public interface OnHttpListener<T> {
    default void onStart(Call call) {
    }

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {
    }
}
