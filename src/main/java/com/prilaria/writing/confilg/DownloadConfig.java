/*
 * Holds three download folder paths, for images, videos and other files, each built under
 * LocalConfig's base save folder.
 */
package com.prilaria.writing.confilg;

public class DownloadConfig {
    public static String SAVED_PATH_IMAGE = LocalConfig.BASE_SAVE_PATH + "Image/";
    public static String SAVED_PATH_VIDEO = LocalConfig.BASE_SAVE_PATH + "Video/";
    public static String SAVED_PATH_OTHER = LocalConfig.BASE_SAVE_PATH + "Other/";
}
