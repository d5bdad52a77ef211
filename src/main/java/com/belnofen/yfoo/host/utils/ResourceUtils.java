package com.belnofen.yfoo.host.utils;

import android.content.Context;

/**
 * 资源工具: looks resources up by name in the app's package.
 */
public class ResourceUtils {

    private static Context sContext;

    private ResourceUtils() {}

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * The id of the string resource with this name; 0 when there is none.
     */
    public static int getStringId(String name) {
        return sContext.getResources().getIdentifier(name, "string", sContext.getPackageName());
    }
}
