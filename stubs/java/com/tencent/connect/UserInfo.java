// Stand-in for Tencent's QQ sign-in (com.tencent.connect): the QQ user's profile. The QQ
// service can't be reached from here, so the request ends in onError, on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        UiError error = new UiError(-1, "The QQ service is not available", "openid " + token.getOpenId());
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }
}
