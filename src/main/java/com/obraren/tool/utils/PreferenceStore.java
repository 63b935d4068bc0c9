/*
 * Wraps one private SharedPreferences file behind static getters and setters, and each call
 * fetches it again from the running application. Writes use apply, so the in-memory values change
 * at once and the file is written in the background. Reading a key stored with another type makes
 * the SharedPreferences getter throw ClassCastException.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 应用级键值存储：一份 SharedPreferences，按键读写字符串、长整数和布尔值，读不到时返回默认值。
 */
public final class PreferenceStore {

    /**
     * Renaming this starts a new, empty file, and values in the old one are no longer read.
     */
    private static final String PREFS_NAME = "preference_store";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // The default here is null, whereas getLong defaults to 0.
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // Storing null removes the key, so getString then returns the caller's default.
        prefs().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        // 0 is returned both for a stored 0 and for a missing key, so the two cannot be told
        // apart.
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
