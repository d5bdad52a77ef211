// Stand-in for the appupdate library (com.azhon.appupdate): shared settings.
package com.azhon.appupdate.utils;

public class Constant {

    /** The FileProvider authority through which the downloaded apk is handed to the installer. */
    public static String AUTHORITIES;
}
