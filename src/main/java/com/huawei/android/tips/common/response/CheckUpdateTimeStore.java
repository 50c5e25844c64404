/*
 * Saves, per function code, the last time an update check was made, as a long in the app's primary
 * preferences; 0 means nothing was recorded or the entry was cleared.
 */
package com.huawei.android.tips.common.response;

import ability.install.AppUtils;

import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.utils.AppConfig;

public class CheckUpdateTimeStore {
    /**
     * 获取对应功能码的最后检测更新时间
     *
     * @param funNum 功能码
     * @return 指定funNum的最后检测更新时间，未获取到时为0
     */
    public static long getCheckUpdateTime(String funNum) {
        return AppUtils.getPrimaryPrefs().getLong(buildCheckUpdateKey(funNum), 0L);
    }

    /**
     * The key combines the current doc version with the upper-cased code: doc version 3 and code
     * abc give checkUpdateTime_3_ABC. A new doc version therefore reads fresh keys, and the getter
     * returns 0 for every code.
     */
    private static String buildCheckUpdateKey(String funNum) {
        return new StringBuilder("checkUpdateTime_")
                .append(AppConfig.getConfig().getDocVersion())
                .append("_")
                .append(ViewUtils.toUpperCaseSafe(funNum))
                .toString();
    }

    /**
     * 设置对应功能码的最后检测更新时间
     *
     * @param funNum     功能码
     * @param updateTime 更新时间
     */
    public static void setCheckUpdateTime(String funNum, long updateTime) {
        PrefsEditor editor = AppUtils.getPrimaryCache();
        editor.putLong(buildCheckUpdateKey(funNum), updateTime);
        editor.apply();
    }

    /**
     * 清空对应功能码的最后检测更新时间
     *
     * @param funNum 功能码
     */
    public static void clearCheckUpdateTime(String funNum) {
        PrefsEditor editor = AppUtils.getPrimaryCache();
        // This writes 0 instead of removing the key, which getCheckUpdateTime cannot tell apart
        // from a key that was never set.
        editor.putLong(buildCheckUpdateKey(funNum), 0L);
        editor.apply();
    }
}
