/*
 * Wipes stale app data once per raised cache-clean version. clearCacheOnUpgrade compares the
 * version saved in AuthorizationPrefs with the "cacheCleanVersion" manifest meta-data read through
 * CacheVersionFunction. When the manifest value is higher, it deletes app data files that
 * CacheExclusions.isClearable accepts, clears the AppConfigKeys.spName preferences, saves the new
 * version and returns true.
 */
package com.huawei.android.tips.common.upgrade;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.SharedPrefs;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.utils.AppConfigKeys;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.TipsUtils;

import java.io.File;
import java.util.Optional;

public class AppCacheCleaner {
    public static boolean clearCacheOnUpgrade() {
        try {
            Application app = ActivityManagerHelper.getApplication();
            // Flag 128 is PackageManager.GET_META_DATA, needed for info.metaData to be filled.
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128);
            int versionInApk = AuthorizationPrefs.getCacheCleanVersion();
            // Missing meta-data or key gives 0; e.g. saved 2 with manifest 3 runs the clean,
            // manifest 0 does not.
            int upgradedCleanVersion = (Integer) Optional.ofNullable(info.metaData).map(CacheVersionFunction.instance).orElse(0);
            Logger.warnFormat("{},{}", versionInApk, upgradedCleanVersion);
            if (upgradedCleanVersion > versionInApk) {
                Logger.warn("clear old app cache data");
                TipsUtils.deleteDirWithFilter(new File(TipsUtils.getAppDataDir()), CacheExclusions::isClearable);
                SharedPrefs.of(ActivityManagerHelper.getApplication()).editor(AppConfigKeys.spName).clear();
                // Saved after the deletion so the clean runs once per version rather than on every
                // start.
                AuthorizationPrefs.saveCacheCleanVersion(upgradedCleanVersion);
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("pack name not found");
            return false;
        }
    }
}
