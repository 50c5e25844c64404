/*
 * Small entry point that binds a context wrapper once and then hands out a new PrefsEditor or
 * PrefsReader for any named preferences file. Nothing is cached, so separate editor calls get
 * separate pending buffers.
 */
package com.huawei.android.tips.base.prefs;

import android.content.ContextWrapper;

public class SharedPrefs {
    private ContextWrapper context;

    private SharedPrefs(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
    }

    public static SharedPrefs of(ContextWrapper contextWrapper) {
        return new SharedPrefs(contextWrapper);
    }

    public PrefsEditor editor(String str) {
        return new PrefsEditor(this.context, str);
    }

    public PrefsReader reader(String str) {
        return new PrefsReader(this.context, str);
    }
}
