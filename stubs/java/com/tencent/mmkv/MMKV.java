// Stand-in for Tencent's MMKV key-value store. The served package needs its native library,
// which does not load on the JVM; this one keeps each store in the platform's
// SharedPreferences. A put is stored at once; the Editor it returns can still be committed.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context sContext;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    /** Looked up on each use, so the store follows the context of the latest initialize. */
    private SharedPreferences prefs() {
        return sContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor stored(SharedPreferences.Editor editor) {
        editor.apply();
        return editor;
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public SharedPreferences.Editor putString(String key, String value) {
        return stored(prefs().edit().putString(key, value));
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return stored(prefs().edit().putBoolean(key, value));
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return stored(prefs().edit().putInt(key, value));
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        return stored(prefs().edit().putLong(key, value));
    }
}
