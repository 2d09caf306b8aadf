/*
 * A process-wide singleton that holds no state of its own. Writes use apply, so reads see them at
 * once while the disk write happens in the background, and the put methods return before the file
 * is written.
 */
package com.at.common.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.altemex.utils.AppInstance;

/**
 * The app's persistent key/value store (SharedPreferences). It finds the application by itself,
 * so it works before Application.onCreate has run. Kotlin callers use both
 * CacheHelper.getInstance() and CacheHelper.instance.
 */
public final class CacheHelper {
    public static final CacheHelper instance = new CacheHelper();

    private CacheHelper() {
    }

    public static CacheHelper getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        // Asked of the current Application each time (the platform keeps one object per name), so a new
        // Application, as each Robolectric test has, never reads the last one's values.
        return AppInstance.getApplication().getSharedPreferences("cache_helper", Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key is absent. A key stored under another type makes the getter
     * throw ClassCastException.
     */
    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return preferences().contains(key);
    }
}
