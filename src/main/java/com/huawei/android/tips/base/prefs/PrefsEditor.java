/*
 * Collects typed preference writes in pendingValues and writes them to one named SharedPreferences
 * file in a single batch through apply or commit, after which the buffer is emptied. A null
 * context wrapper or an empty file name leaves prefs null, so apply does nothing, commit returns
 * false, and clear and remove do nothing. The put methods only buffer and return this for
 * chaining, while clear and remove change storage at once.
 */
package com.huawei.android.tips.base.prefs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.Map;
import java.util.Objects;

public class PrefsEditor {
    /**
     * A later put for the same key replaces the earlier one, so only the last value for each key
     * is written.
     */
    private final Map<String, Object> pendingValues = AppUtils.newHashMap();

    private final SharedPreferences prefs;

    PrefsEditor(@NonNull ContextWrapper contextWrapper, String str) {
        if (contextWrapper == null || ViewUtils.isEmptyCharSequence(str)) {
            this.prefs = null;
            return;
        }
        this.prefs = contextWrapper.getSharedPreferences(str, Context.MODE_PRIVATE);
    }

    /**
     * Picks the editor call from the value's runtime class: Integer, Float, Long and Boolean go to
     * the matching typed put, and anything else is stored as its String.valueOf text. Null values
     * are skipped, so putString(key, null) writes nothing for that key.
     */
    private SharedPreferences.Editor buildEditor() {
        SharedPreferences.Editor edit = this.prefs.edit();
        for (Map.Entry<String, Object> next : this.pendingValues.entrySet()) {
            Object value = next.getValue();
            if (!Objects.isNull(value)) {
                String str = next.getKey();
                Class<?> cls = value.getClass();
                if (cls == Integer.class) {
                    edit.putInt(str, ViewUtils.toInt(value));
                } else if (cls == Float.class) {
                    edit.putFloat(str, ViewUtils.toFloat(value));
                } else {
                    long longValue = 0;
                    if (cls == Long.class) {
                        try {
                            longValue = Long.parseLong(String.valueOf(value));
                        } catch (NumberFormatException unused) {
                            Logger.error("NumberFormatException");
                        }
                        edit.putLong(str, longValue);
                    } else if (cls == Boolean.class) {
                        edit.putBoolean(str, Boolean.parseBoolean(String.valueOf(value)));
                    } else {
                        edit.putString(str, String.valueOf(value));
                    }
                }
            }
        }
        return edit;
    }

    public void apply() {
        // With an empty buffer nothing happens. Otherwise the batch is handed to
        // SharedPreferences.apply, which writes it in the background, and the buffer is emptied.
        if (!Objects.isNull(this.prefs) && !AppUtils.isMapEmpty(this.pendingValues)) {
            buildEditor().apply();
            this.pendingValues.clear();
        }
    }

    public void clear() {
        if (!Objects.isNull(this.prefs)) {
            // Wipes every key in the file, not only the buffered ones, and also discards the
            // buffer.
            this.prefs.edit().clear().apply();
            this.pendingValues.clear();
        }
    }

    /**
     * Returns false both when there is nothing to write and when the synchronous commit fails.
     * After any write attempt the buffer is emptied either way.
     */
    public boolean commit() {
        if (Objects.isNull(this.prefs) || AppUtils.isMapEmpty(this.pendingValues)) {
            return false;
        }
        boolean commit = buildEditor().commit();
        this.pendingValues.clear();
        return commit;
    }

    public PrefsEditor putBoolean(String str, boolean value) {
        this.pendingValues.put(str, Boolean.valueOf(value));
        return this;
    }

    public PrefsEditor putInt(String str, int i) {
        this.pendingValues.put(str, Integer.valueOf(i));
        return this;
    }

    public PrefsEditor putLong(String str, long j) {
        this.pendingValues.put(str, Long.valueOf(j));
        return this;
    }

    public PrefsEditor putString(String str, String str2) {
        this.pendingValues.put(str, str2);
        return this;
    }

    /**
     * Deletes the stored key immediately and drops any buffered value for it, so a later apply or
     * commit will not write it back.
     */
    public void remove(String str) {
        if (!Objects.isNull(this.prefs) && !Objects.isNull(str)) {
            this.prefs.edit().remove(str).apply();
            this.pendingValues.remove(str);
        }
    }
}
