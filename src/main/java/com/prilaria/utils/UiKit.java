package com.prilaria.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具
 */
public class UiKit {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiKit() {}

    /**
     * Runs the task on the main thread, after whatever is already queued there, even when called
     * from the main thread.
     */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /**
     * Runs the task on the main thread once delayMillis have passed.
     */
    public static void postDelayed(long delayMillis, Runnable runnable) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
