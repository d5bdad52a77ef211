/*
 * Static helpers that deliver a result or an error to a Callback and do nothing when the callback
 * is null. The plain variants call it on the current thread, while the OnUiThread variants hand
 * the call to UiKit.post. Throwable errors are passed on as their toString text.
 */
package com.prilaria.callback;

import com.prilaria.utils.UiKit;

public class CallbackHelper {

    public static <T> void succeed(Callback<T> callback, T result) {
        if (callback != null) {
            callback.succeed(result);
        }
    }

    public static <T> void failed(Callback<T> callback, String error) {
        if (callback != null) {
            callback.failed(error);
        }
    }

    /**
     * toString gives the exception's class name plus its message, not the stack trace.
     */
    public static <T> void failed(Callback<T> callback, Throwable error) {
        if (callback != null) {
            callback.failed(error.toString());
        }
    }

    public static <T> void succeedOnUiThread(Callback<T> callback, T result) {
        if (callback != null) {
            UiKit.post(() -> callback.succeed(result));
        }
    }

    public static <T> void failedOnUiThread(Callback<T> callback, String error) {
        if (callback != null) {
            UiKit.post(() -> callback.failed(error));
        }
    }

    public static <T> void failedOnUiThread(Callback<T> callback, Throwable error) {
        if (callback != null) {
            UiKit.post(() -> callback.failed(error.toString()));
        }
    }
}
