/*
 * Reads typed values from one named SharedPreferences file. Each getter wraps prefs in an Optional
 * and maps it through a small key-and-default function. When the wrapper or the name was missing,
 * prefs is null and every getter returns the caller's default.
 */
package com.huawei.android.tips.base.prefs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.Optional;

public class PrefsReader {
    private final SharedPreferences prefs;

    PrefsReader(ContextWrapper contextWrapper, String str) {
        if (contextWrapper == null || ViewUtils.isEmptyCharSequence(str)) {
            this.prefs = null;
        } else {
            this.prefs = contextWrapper.getSharedPreferences(str, Context.MODE_PRIVATE);
        }
    }

    public boolean getBoolean(String str, boolean defValue) {
        // The default is used twice: by SharedPreferences when the key is missing, and by orElse
        // when prefs is null.
        return ((Boolean) Optional.ofNullable(this.prefs).map(new BooleanPrefFunction(str, defValue)).orElse(Boolean.valueOf(defValue))).booleanValue();
    }

    public int getInt(String str, int i) {
        return ((Integer) Optional.ofNullable(this.prefs).map(new IntPrefFunction(str, i)).orElse(Integer.valueOf(i))).intValue();
    }

    public long getLong(String str, long j) {
        return ((Long) Optional.ofNullable(this.prefs).map(new LongPrefFunction(str, j)).orElse(Long.valueOf(j))).longValue();
    }

    public String getString(String str) {
        // A missing key or a missing file reads as an empty string.
        return getStringOr(str, "");
    }

    public String getString(String str, String str2) {
        return getStringOr(str, str2);
    }

    public String getStringOr(String str, String str2) {
        return (String) Optional.ofNullable(this.prefs).map(new StringPrefFunction(str, str2)).orElse(str2);
    }
}
