/*
 * Holds two network helpers. The VPN check walks every network the connectivity service lists and
 * stops at the first one with a VPN transport. The link opener hands a URL to whatever app handles
 * ACTION_VIEW.
 */
package com.prilaria.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.hjq.toast.ToastUtils;

/**
 * 网络工具
 */
public class NetworkUtils {

    private NetworkUtils() {}

    /**
     * True when any current network goes through a VPN. False when that cannot be read.
     */
    public static boolean isVPNConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            for (Network network : cm.getAllNetworks()) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                // Capabilities can be null for a network that went away after getAllNetworks
                // listed it, so such a network is skipped.
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 使用浏览器打开链接. Without an app that opens links, a toast says so.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an Activity has no task to start into, so the system requires
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到可以打开链接的应用");
        }
    }
}
