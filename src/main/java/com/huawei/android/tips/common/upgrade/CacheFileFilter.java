/*
 * Singleton FileFilter that rejects any file named "widgetCache", compared ignoring case, and
 * accepts every other file.
 */
package com.huawei.android.tips.common.upgrade;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter implements FileFilter {
    public static final CacheFileFilter instance = new CacheFileFilter();

    public final boolean accept(File file) {
        return !ViewUtils.isEqualIgnoreCase("widgetCache", file.getName());
    }

    private CacheFileFilter() {
    }
}
