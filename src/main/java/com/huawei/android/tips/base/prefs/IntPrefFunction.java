/*
 * Reads one int preference when used as an Optional.map step. The SharedPreferences argument
 * yields the value under key, or defaultValue if nothing is stored there.
 */
package com.huawei.android.tips.base.prefs;

import android.content.SharedPreferences;

import java.util.function.Function;

public final class IntPrefFunction implements Function {
    public final String key;

    public final int defaultValue;

    @Override
    public final Object apply(Object obj) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        return sharedPreferences.getInt(this.key, this.defaultValue);
    }

    public IntPrefFunction(String str, int i) {
        this.key = str;
        this.defaultValue = i;
    }
}
