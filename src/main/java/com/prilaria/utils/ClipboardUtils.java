/*
 * Copies plain text to the system clipboard and reads it back, using ClipData on Honeycomb and
 * later and the older text-only ClipboardManager calls below that. copyText catches any failure
 * and shows the error in a toast instead of throwing; hasText and getText catch nothing. Both of
 * them accept only a primary clip whose description carries the plain-text MIME type.
 */
package com.prilaria.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.hjq.toast.ToastUtils;

/**
 * 复制板工具
 */
public class ClipboardUtils {

    private ClipboardUtils() {}

    public static void copyText(Context context, String text) {
        try {

            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                cmb.setPrimaryClip(ClipData.newPlainText("", text));
            } else {
                cmb.setText(text);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.show("复制失败：" + e);
        }
    }

    public static boolean hasText(Context context) {

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return cmb.hasText();
        }

        ClipDescription temp = cmb.getPrimaryClipDescription();

        // Both the clip and its description must exist; a clip holding only HTML or a URI has no
        // plain-text MIME type and gives false.
        return cmb.getPrimaryClip() != null
                && temp != null
                && temp.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
    }

    public static CharSequence getText(Context context) {

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return cmb.getText();
        }

        ClipDescription temp = cmb.getPrimaryClipDescription();

        ClipData data = cmb.getPrimaryClip();

        if (data != null && temp != null && temp.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Only the first item is read; any further items in a multi-item clip are ignored.
            return data.getItemAt(0).getText();
        }

        // With no plain-text clip the result is an empty string rather than null.
        return "";
    }
}
