/*
 * Optional.map step that reads one string preference. It returns the text stored under key in the
 * given SharedPreferences, or defaultValue when that key is missing.
 */
package com.huawei.android.tips.base.prefs;

import android.content.SharedPreferences;

import java.util.function.Function;

public final class StringPrefFunction implements Function {
    public final String key;

    public final String defaultValue;

    @Override
    public final Object apply(Object obj) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        return sharedPreferences.getString(this.key, this.defaultValue);
    }

    public StringPrefFunction(String str, String str2) {
        this.key = str;
        this.defaultValue = str2;
    }
}
