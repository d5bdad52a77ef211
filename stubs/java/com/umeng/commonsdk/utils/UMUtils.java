// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common): see UMConfigure.
package com.umeng.commonsdk.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMUtils {
    public static String getAppkey(Context context) {
        return UMConfigure.getAppKey();
    }
}
