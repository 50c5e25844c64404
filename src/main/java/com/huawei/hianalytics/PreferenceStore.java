/*
 * Wraps SharedPreferences files named per SDK store and per package. The overloads without a
 * context use the SDK context from AppUtils. With a null context, reads return their default value
 * and writes and clears do nothing.
 */
package com.huawei.hianalytics;

import android.content.Context;
import android.content.SharedPreferences;

import ability.install.AppUtils;

/**
 * The SDK's shared preferences: file "hianalytics_<name>_<package>", read and written with the
 * SDK context unless one is given.
 */
public final class PreferenceStore {
    public static final String logTag = "PreferenceStore";

    private PreferenceStore() {
    }

    public static String getSpName(Context context, String spName) {
        // For spName "cfg" and package "a.b" the file is "hianalytics_cfg_a.b", so each store name
        // gets its own file in each app.
        return "hianalytics_" + spName + "_" + context.getPackageName();
    }

    private static SharedPreferences of(Context context, String spName) {
        // Returns null instead of failing when there is no context, and every caller checks for
        // that.
        return context == null ? null : context.getSharedPreferences(getSpName(context, spName), Context.MODE_PRIVATE);
    }

    public static String getString(String spName, String key, String defaultValue) {
        SharedPreferences preferences = of(AppUtils.getHianalyticsContext(), spName);
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public static void putString(String spName, String key, String value) {
        putString(AppUtils.getHianalyticsContext(), spName, key, value);
    }

    public static void putString(Context context, String spName, String key, String value) {
        SharedPreferences preferences = of(context, spName);
        if (preferences != null) {
            // apply writes to disk asynchronously, so a read right after it sees the new value in
            // memory before it is saved.
            preferences.edit().putString(key, value).apply();
        }
    }

    public static long getLong(String spName, String key, long defaultValue) {
        SharedPreferences preferences = of(AppUtils.getHianalyticsContext(), spName);
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    public static void putLong(String spName, String key, long value) {
        SharedPreferences preferences = of(AppUtils.getHianalyticsContext(), spName);
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    /**
     * Unlike the getters, this takes its context explicitly, and it removes every key of the named
     * file.
     */
    public static void clear(Context context, String spName) {
        SharedPreferences preferences = of(context, spName);
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }
}
