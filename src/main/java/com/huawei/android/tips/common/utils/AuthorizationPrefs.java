/*
 * Records the user's consent choices (statement confirmation and push permission) and a
 * cache-clean version in the "authorization_sp" shared preferences, creating a new editor or
 * reader on each call. A build property decides whether the personal-information-law gate is
 * active. When it is, isStatementConfirmed treats consent as missing and resets both stored
 * consents to false until savePersonalInfoLaw has stored the flag. Consent writes use commit and
 * log a failure, while the law flag and the cache version use apply.
 */
package com.huawei.android.tips.common.utils;

import ability.install.AppUtils;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.base.prefs.PrefsReader;
import com.huawei.android.tips.base.prefs.SharedPrefs;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.ActivityManagerHelper;

/**
 * 用户授权相关信息记录类
 *
 */
public class AuthorizationPrefs {
    /**
     * True only when the property equals "1". Its negation is the read default below, so when the
     * gate is off, a missing stored flag reads as true and the gate passes.
     */
    private static final boolean personalInfoLawEnabled = ViewUtils.isContentEqual(
            PropertyUtils.getTipsProperty("PERSONAL_INFORMATION_PROTECTION_LAW"), "1");

    /**
     * 记录是否允许推送
     *
     * @param confirmPush 是否允许推送
     */
    public static void saveConfirmPush(boolean confirmPush) {
        PrefsEditor editor = getAuthorizationEditor();
        editor.putBoolean("confirm_push", confirmPush);
        if (!editor.commit()) {
            Logger.warnFormat("confirmPush value {} commit failed", confirmPush);
        }
    }

    /**
     * 记录用户确认公告
     *
     * @param confirm 是否确认
     */
    public static void saveConfirmStatement(boolean confirm) {
        PrefsEditor editor = AppUtils.getSecondaryCache();
        // Before the statement choice is stored, the launcher ability-form state is written to the
        // secondary cache, so each confirmation also records that value.
        editor.putBoolean("ability_form_enable", DeviceUtils.isLauncherAbilityFormEnabled());
        editor.commit();
        editor = getAuthorizationEditor();
        editor.putBoolean("confirm_statement", confirm);
        if (!editor.commit()) {
            Logger.warnFormat("confirmStatement value {} commit failed", confirm);
        }
    }

    /**
     * 获取已清理缓存的版本号
     *
     * @return 返回 清理缓存的版本号
     */
    public static int getCacheCleanVersion() {
        // Returns 0 when no version has been saved yet.
        return getAuthorizationReader().getInt("cache_clean_version", 0);
    }

    private static PrefsEditor getAuthorizationEditor() {
        return SharedPrefs.of(ActivityManagerHelper.getApplication()).editor("authorization_sp");
    }

    private static PrefsReader getAuthorizationReader() {
        return SharedPrefs.of(ActivityManagerHelper.getApplication()).reader("authorization_sp");
    }

    /**
     * 保存个人信息保护法生效
     */
    public static void savePersonalInfoLaw() {
        PrefsEditor editor = getAuthorizationEditor();
        editor.putBoolean("personal_information_protection_law", personalInfoLawEnabled);
        editor.apply();
    }

    /**
     * 是否允许推送
     *
     * @return 是否允许推送
     */
    public static boolean isConfirmPush() {
        return getAuthorizationReader().getBoolean("confirm_push", false);
    }

    /**
     * 是否确认公告
     *
     * @return 是否确认公告
     */
    public static boolean isStatementConfirmed() {
        // Example: with the property set to "1" and nothing stored, the default is false, so both
        // consents are cleared and false is returned until savePersonalInfoLaw stores true.
        boolean isInitRules = getAuthorizationReader().getBoolean("personal_information_protection_law",
                !personalInfoLawEnabled);
        if (!isInitRules) {
            Logger.info("isInitRules=" + isInitRules);
            saveConfirmStatement(false);
            saveConfirmPush(false);
            return false;
        }
        return getAuthorizationReader().getBoolean("confirm_statement", false);
    }

    public static boolean isPersonalInfoLawEnabled() {
        return getAuthorizationReader().getBoolean("personal_information_protection_law", !personalInfoLawEnabled);
    }

    /**
     * 保存已经清除的缓存版本号
     *
     * @param version 版本号
     */
    public static void saveCacheCleanVersion(int version) {
        PrefsEditor editor = getAuthorizationEditor();
        editor.putInt("cache_clean_version", version);
        editor.apply();
    }
}
