package com.belnofen.yfoo.host.utils;

/**
 * 主线程工具: hands on to the app's {@link com.prilaria.utils.UiKit}.
 */
public class UiKit {

    private UiKit() {}

    /**
     * Runs the task on the main thread.
     */
    public static void post(Runnable runnable) {
        com.prilaria.utils.UiKit.post(runnable);
    }
}
