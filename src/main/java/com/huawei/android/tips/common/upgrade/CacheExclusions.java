/*
 * Decides which files survive the upgrade clean by exact, case-sensitive file name rather than
 * path, so a "db" entry is kept wherever it lies. preservedNames lists database, preference and
 * widget names plus the app's package name; isClearable adds the empty-name and shared_prefs
 * rules, and isNotPreserved checks the set alone.
 */
package com.huawei.android.tips.common.upgrade;

import ability.install.AppUtils;

import android.text.TextUtils;

import com.huawei.android.tips.common.utils.AppVersionInfo;

import java.io.File;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public class CacheExclusions {
    public static final Set<String> preservedNames;

    static {
        preservedNames = AppUtils.newHashSet();
        preservedNames.add("hwtips_me");
        preservedNames.add("hwtips_me-journal");
        preservedNames.add("widget");
        preservedNames.add("databases");
        preservedNames.add("db");
        preservedNames.add("preferences");
        preservedNames.add("widgetCache");
        preservedNames.add(AppVersionInfo.getAppPackageName());
    }

    // Keeps files with empty names, files inside shared_prefs and preserved names.
    static boolean isClearable(File file) {
        String name = file.getName();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // A file without a parent gets an empty parent name, so it is not treated as being inside
        // shared_prefs.
        String parentName = Optional.ofNullable(file.getParentFile()).map(File::getName).orElse("");
        boolean isSharedPrefs = Objects.equals(parentName, "shared_prefs");
        if (isSharedPrefs) {
            return false;
        }
        return !preservedNames.contains(name);
    }

    public static boolean isNotPreserved(File file) {
        return !preservedNames.contains(file.getName());
    }
}
