// Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly:crashreport): the served AAR
// replaces the process's crash handler and runs logcat, which this JVM host does not have, and no
// report can be sent from here. Caught exceptions are written to the log instead.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable t) {
        Log.w("CrashReport", "caught exception", t);
    }
}
