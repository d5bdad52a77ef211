package com.belnofen.yfoo.host.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具
 */
public class ToastUtils {

    private ToastUtils() {}

    /**
     * Shows a short toast on the main thread, whichever thread calls.
     */
    public static void toast(Context context, String text) {
        final Context appContext = context.getApplicationContext();
        UiKit.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
    }
}
