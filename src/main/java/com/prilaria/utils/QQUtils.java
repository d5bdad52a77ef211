package com.prilaria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hjq.toast.ToastUtils;

/**
 * QQ 工具
 */
public class QQUtils {

    private QQUtils() {}

    /**
     * Opens a QQ chat with the given number. When QQ cannot be opened, the number is copied and a
     * toast says so, so the user can add it by hand.
     */
    public static void openQQChat(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + Uri.encode(qq)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ClipboardUtils.copyText(context, qq);
            ToastUtils.show("未能打开QQ，客服QQ号" + qq + "已复制");
        }
    }
}
