package com.belnofen.yfoo.host.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Activity 工具: hands on to utilcode's ActivityUtils.
 */
public class ActivityUtils {

    private ActivityUtils() {}

    /**
     * The live activity that the context is, or wraps; null when there is none (such as the
     * application context) or it is already finishing.
     */
    public static Activity scanForActivity(Context context) {
        return com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context);
    }
}
