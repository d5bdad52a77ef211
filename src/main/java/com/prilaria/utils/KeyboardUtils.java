package com.prilaria.utils;

import android.app.Activity;

/**
 * 软键盘工具：hands the watching on to utilcode's KeyboardUtils.
 */
public class KeyboardUtils {

    private KeyboardUtils() {}

    /**
     * The listener hears the keyboard's height each time it changes; 0 means it closed. Register
     * once per activity, and unregister before it is destroyed.
     */
    public static void registerKeyboardHeightListener(Activity activity, KeyboardHeightListener listener) {
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(activity, listener::onKeyboardHeightChanged);
    }

    public static void unregisterKeyboardHeightListener(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
    }

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }
}
