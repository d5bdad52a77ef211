/*
 * Static helpers for the VIP flow: opening the purchase screen or the login screen, refreshing the
 * stored user info from the server, and building a date key.
 */
package com.prilaria.writing.user;

import android.content.Context;
import android.content.Intent;

import com.prilaria.utils.RxPlugin;
import com.prilaria.writing.user.activity.BuyVipActivity;
import com.prilaria.writing.user.activity.LoginActivity;
import com.prilaria.writing.user.helper.UserHelper;
import com.prilaria.writing.user.http.HttpClient;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;

public class Vip {

    private static SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    /**
     * Formats the current time as year, month and day digits in the default time zone.
     */
    private static String getDayKey() {
        return format.format(System.currentTimeMillis());
    }

    private static void refresh() {
        HttpClient.getApi().info().compose(RxPlugin.fromNewToMainThread())
                .subscribe(response -> {
                    // Only a 200 code replaces the stored user info; other codes are ignored, and
                    // errors only print a stack trace.
                    if (response.getCode() == 200) {
                        UserHelper.setUserInfo(response.getData());
                    }
                }, e -> e.printStackTrace());
    }

    public static void to(Context context) {
        if (context == null)
            return;
        // With no stored user info, the user is told to log in and sent to the login screen
        // instead.
        if (UserHelper.getUserInfo() == null) {
            ToastUtils.show("请先登录");
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            BuyVipActivity.start(context, true);
        }
    }

    public interface Callback {

        void cancel();
    }
}
