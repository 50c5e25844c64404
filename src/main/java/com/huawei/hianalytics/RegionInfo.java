package com.huawei.hianalytics;

import android.content.Context;

import java.util.Locale;

public final class RegionInfo {
    private RegionInfo() {
    }

    /**
     * The country of the context's locale, or of the default locale without a context.
     */
    public static String resolve(Context context) {
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        return locale.getCountry();
    }
}
