/*
 * Reads per-build values from the application's AndroidManifest meta-data: the channel name, the
 * umeng_app_key string and the pusher_id number. Every public getter goes through one of two
 * private readers, which ask the PackageManager for this package's ApplicationInfo with
 * GET_META_DATA and read a single key. Any failure is swallowed and becomes "" or 0. The singleton
 * holds no fields of its own, so the getters can be called in any order once the application
 * context exists.
 */
package com.prilaria.writing.manager;

import android.content.Context;
import android.content.pm.PackageManager;

import com.prilaria.baseapp.app.AppApplication;

import timber.log.Timber;

/**
 * 发布渠道管理，根据AndroidManifest.xml文件中的meta-data中配置的不同渠道的信息，区别渠道
 */
public class ChannelManager {
    public static final String CHANNEL_SELF = "self";

    /**
     * Marked volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile ChannelManager sInstance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static ChannelManager getInstance() {
        if (sInstance == null) {
            synchronized (ChannelManager.class) {
                if (sInstance == null) {
                    sInstance = new ChannelManager();
                }
            }
        }
        return sInstance;
    }

    public void print() {
        Timber.d("getChannel %s",getChannel());
        Timber.d("isSelfChannel %s",isSelfChannel());
        Timber.d("getUmengAppKey %s",getUmengAppKey());
        Timber.d("getPusherId %s",getPusherId());
    }

    /**
     * 获取渠道名称
     */
    public String getChannel() {
        return getMetaDataStringValue("channel");
    }

    /**
     * 判断是否自己的渠道
     */
    public boolean isSelfChannel() {
        // When reading the meta-data fails, getChannel returns "", so this comparison yields
        // false.
        return getChannel().equals(CHANNEL_SELF);
    }

    public String getUmengAppKey(){
        String umengAppKey = getMetaDataStringValue("umeng_app_key");
        Timber.d("umengAppKey %s",umengAppKey);
        return umengAppKey;
    }

    public long getPusherId(){
        // Bundle.getInt returns 0 for a key that is not in the bundle. The int is widened to long
        // on return.
        int pusherId = getMetaDataIntValue("pusher_id");
        Timber.d("pusherId %s",pusherId);
        return pusherId;
    }

    /**
     * 根据Key读取AndroidManifest.xml文件 <meta-data></meta-data>中的Value值
     * @param key
     * @return String
     */
    private String getMetaDataStringValue(String key) {
        try {
            Context context = AppApplication.getAppApplication();
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    private int getMetaDataIntValue(String key) {
        try {
            Context context = AppApplication.getAppApplication();
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt(key);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }
}
