/*
 * Maps a SharedPreferences to the long stored under key for use with Optional.map. When the key
 * has never been written, the lookup returns defaultValue instead.
 */
package com.huawei.android.tips.base.prefs;

import android.content.SharedPreferences;

import java.util.function.Function;

public final class LongPrefFunction implements Function {
    public final String key;

    public final long defaultValue;

    @Override
    public final Object apply(Object obj) {
        SharedPreferences sharedPreferences = (SharedPreferences) obj;
        return sharedPreferences.getLong(this.key, this.defaultValue);
    }

    public LongPrefFunction(String str, long j) {
        this.key = str;
        this.defaultValue = j;
    }
}
