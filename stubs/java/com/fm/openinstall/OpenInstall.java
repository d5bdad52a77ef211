// Stand-in for the OpenInstall attribution service (com.fm.openinstall). No install link led
// here: the install data has an empty channel and no parameters. Nothing is reported anywhere.
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    /** Hands the install data to listener on the main thread. */
    public static void getInstall(AppInstallListener listener) {
        AppData data = new AppData("", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallFinish(data, null));
    }

    /** A sign-up would be counted for the install link; there is none here. */
    public static void reportRegister() {
    }
}
