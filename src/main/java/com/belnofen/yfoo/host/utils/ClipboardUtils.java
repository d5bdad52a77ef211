package com.belnofen.yfoo.host.utils;

import android.content.Context;

/**
 * 复制板工具: hands on to the app's {@link com.prilaria.utils.ClipboardUtils}.
 */
public class ClipboardUtils {

    private ClipboardUtils() {}

    public static void copyText(Context context, String text) {
        com.prilaria.utils.ClipboardUtils.copyText(context, text);
    }
}
