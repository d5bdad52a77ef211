/*
 * Keeps one shared list of the activities that are alive, in the order they were created. Once
 * init registers the manager with the Application, each created activity is appended and each
 * destroyed one is removed; only the first init call has any effect.
 */
package com.prilaria.baseapp.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 *  Activity 管理类
 *  Keeps the stack of live activities, in the order they were created, once init has run.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile, so a thread whose unlocked first check sees a non-null value also sees a fully
     * built instance.
     */
    private static volatile ActivityManager sInstance;

    /** 存放 Activity 的集合 */
    private final List<Activity> mActivityList = new ArrayList<>();

    private Application mApplication;

    private ActivityManager() {}

    public static ActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (sInstance == null) {
                    sInstance = new ActivityManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A second call does nothing, so the callbacks are never registered twice.
     */
    public void init(Application application) {
        if (mApplication != null) {
            return;
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Appended at creation, so the last element is the newest activity still alive.
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
    }
}
