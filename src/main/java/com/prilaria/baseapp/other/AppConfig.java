/*
 * Static app settings read across the app. Every getter returns a constant except the U-MENG key,
 * which is looked up from the ChannelManager singleton on each call. Debug logging follows
 * isDebug, which is fixed to false, so isLogEnable is false too and anything gated on it, such as
 * toast logging, stays off.
 */
package com.prilaria.baseapp.other;

import com.prilaria.writing.manager.ChannelManager;

public final class AppConfig {

    /**
     * 是否输出调试日志
     */
    public static boolean isLogEnable() {
        return isDebug();
    }

    /**
     * U-MENG AppKey
     */
    public static String getUmengAppKey() {
        return ChannelManager.getInstance().getUmengAppKey();
    }

    /**
     * bug收集 ID
     */
    public static String getBuglyId() {
        return "";
    }

    /**
     * 当前编译类型
     */
    public static String getBuildType() {
        return "release";
    }

    /**
     * 当前环境连接地址
     */
    public static String getHostUrl() {
        return "";
    }

    /**
     * 包名
     */
    public static String getPackageName() {
        return "com.prilaria.writing";
    }

    /**
     * QQ
     */
    public static String getQQ() {
        return "123456789";
    }

    /**
     * 版本名
     */
    public static String getVersionName() {
        return "1.0.8";
    }

    /**
     * 版本号
     */
    public static int getVersionCode() {
        return 9;
    }

    /**
     * 是否是调试模式
     */
    public static boolean isDebug() {
        return false;
    }
}
