/*
 * Routes the app after a successful login and can bind an invitation code on the server.
 * gotoLoginSuccessActivity(context) starts MainActivity. If AccreditLoginHelper then holds a
 * pending request, it clears that flag and opens AccreditLoginActivity on top. bindInvitation
 * sends the code over HTTP and reports a registration to OpenInstall only when the server answers
 * with code 200.
 */
package com.prilaria.writing.user.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prilaria.writing.MainActivity;
import com.prilaria.writing.manager.ChannelManager;
import com.prilaria.writing.ui.activity.AccreditLoginActivity;
import com.prilaria.writing.user.http.HttpClient;
import com.fm.openinstall.OpenInstall;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

public class LoginHelper {
    public static Class<? extends Activity> getLoginSuccessGotoActivity() {
        return MainActivity.class;
    }

    /**
     * 跳转主页
     */
    public static void gotoLoginSuccessActivity(Context context) {
        ChannelManager.getInstance().isSelfChannel();
        gotoLoginSuccessActivity(context, false);
        // The flag is cleared before the activity starts, so a later call does not open
        // AccreditLoginActivity again.
        if (AccreditLoginHelper.getRequestLogin()) {
            AccreditLoginHelper.setRequestLogin(false);
            AccreditLoginActivity.start(context);
        }
    }

    /**
     * 跳转主页
     */
    public static void gotoLoginSuccessActivity(final Context context, final boolean slideAnimStyle) {
        // slideAnimStyle is not read. The target class comes from getLoginSuccessGotoActivity,
        // which returns MainActivity.
        final Intent intent = new Intent(context, getLoginSuccessGotoActivity());
        if (!(context instanceof Activity)) {
            // 因为跳转activity要求，故要加这个标志
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    private static void bindInvitation(final String code) {
        // TextUtils.isEmpty is true for a null or zero-length code, so no request is sent in
        // either case.
        if (TextUtils.isEmpty(code)) {
            Timber.d("bindInvitation 邀请码为空");
            return;
        }
        Timber.d("bindInvitation 开始绑定邀请码");
        // The request runs on the io scheduler and its result arrives on the main thread. Both a
        // non-200 reply and a thrown error are only logged.
        HttpClient.getApi().bindInvitation(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    if (c.getCode() == 200) {
                        // 上报绑定成功
                        OpenInstall.reportRegister();
                        Timber.d("bindInvitation 邀请码绑定成功");
                    } else {
                        Timber.d("bindInvitation 邀请码绑定失败：%s", c.getMsg());
                    }
                }, e -> {
                    Timber.d("bindInvitation 邀请码绑定失败：%s", e.toString());
                });
    }
}
