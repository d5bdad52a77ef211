// Stand-in for Umeng's one-click sign-in service (com.umeng.umverify). There is no carrier
// one-click sign-in here: the environment check and every token request report failure to the
// token listener (on the main thread), so the caller's own failure branch runs.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONObject;

public class UMVerifyHelper {

    /** The result code of every request here: one-click sign-in is not available. */
    private static final String CODE_UNAVAILABLE = "600011";

    private static UMVerifyHelper sInstance;

    private UMTokenResultListener tokenListener;
    private UMPreLoginResultListener preLoginListener;

    private UMVerifyHelper() {
    }

    /** The one helper, now reporting to listener. */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new UMVerifyHelper();
        }
        sInstance.tokenListener = listener;
        return sInstance;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    /** Reports that this environment can't sign in with one click. */
    public void checkEnvAvailable(int type) {
        failToken("one-click sign-in is not available in this environment");
    }

    /** No sign-in page opens: the token listener hears a failure. */
    public void getLoginToken(Context context, int timeout) {
        failToken("one-click sign-in is not available in this environment");
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        preLoginListener = listener;
        String ret = result("no phone number can be pre-fetched here");
        post(() -> {
            if (preLoginListener != null) {
                preLoginListener.onTokenFailed("", ret);
            }
        });
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    /** No sign-in page is open. */
    public void quitLoginPage() {
    }

    /** No verification took place, so there is no id. */
    public String getVerifyId(Context context) {
        return null;
    }

    private void failToken(String message) {
        String ret = result(message);
        post(() -> {
            UMTokenResultListener listener = tokenListener;
            if (listener != null) {
                listener.onTokenFailed(ret);
            }
        });
    }

    private static String result(String message) {
        try {
            return new JSONObject().put("code", CODE_UNAVAILABLE).put("msg", message).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
