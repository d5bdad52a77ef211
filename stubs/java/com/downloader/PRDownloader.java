// Stand-in for the PRDownloader library (com.downloader). The app only initializes it; this
// keeps the application context that it is given.
package com.downloader;

import android.content.Context;

public class PRDownloader {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
