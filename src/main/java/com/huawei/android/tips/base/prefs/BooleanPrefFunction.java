/*
 * A Function for Optional.map that reads one boolean preference. Given a SharedPreferences, it
 * returns the value stored under key, or defaultValue when that key is absent.
 */
package com.huawei.android.tips.base.prefs;

import android.content.SharedPreferences;

import java.util.function.Function;

public final class BooleanPrefFunction implements Function {
    public final String key;

    public final boolean defaultValue;

    @Override
    public final Object apply(Object obj) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        return sharedPreferences.getBoolean(this.key, this.defaultValue);
    }

    public BooleanPrefFunction(String str, boolean defValue) {
        this.key = str;
        this.defaultValue = defValue;
    }
}
