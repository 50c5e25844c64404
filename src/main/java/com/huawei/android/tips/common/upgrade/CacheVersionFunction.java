/*
 * Singleton Function mapping a manifest meta-data Bundle to its "cacheCleanVersion" int, 0 when
 * absent; AppCacheCleaner applies it to ApplicationInfo.metaData.
 */
package com.huawei.android.tips.common.upgrade;

import android.os.Bundle;

import java.util.function.Function;

public final class CacheVersionFunction implements Function {
    public static final CacheVersionFunction instance = new CacheVersionFunction();

    public final Object apply(Object obj) {
        return Integer.valueOf(((Bundle) obj).getInt("cacheCleanVersion"));
    }

    private CacheVersionFunction() {
    }
}
