// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common): the served jar's bytecode does not
// verify on this JVM, and no analytics service is reached here. It keeps the app key it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static String appKey;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
    }

    public static void setProcessEvent(boolean enabled) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /** The key given to preInit or init, for UMUtils. */
    public static String getAppKey() {
        return appKey;
    }
}
