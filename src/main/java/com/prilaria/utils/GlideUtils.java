package com.prilaria.utils;

import android.content.ContentResolver;

import com.prilaria.writing.BuildConfig;

/**
 * Glide 工具
 */
public class GlideUtils {

    private GlideUtils() {}

    /**
     * An android.resource:// address of a drawable bundled with the app, which Glide loads like
     * any other address, so it can be stored wherever a picture address is kept.
     */
    public static String getDrawableResourcePath(String drawableName) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + BuildConfig.APPLICATION_ID + "/drawable/" + drawableName;
    }
}
