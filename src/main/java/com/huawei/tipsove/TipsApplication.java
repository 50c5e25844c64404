/*
 * Application class that, on attach, sets the target locale from the base context and resets the
 * privacy text provider. On create, it reads stored flags to decide whether an earlier privacy
 * statement confirmation must be cleared.
 */
package com.huawei.tipsove;

import ability.install.AppUtils;

import android.content.Context;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.common.utils.LocaleUtils;
import com.huawei.android.tips.fa.FaApplication;
import com.huawei.android.tips.launch.helper.PrivacyStatementTextViewHelper;

public class TipsApplication extends FaApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        LocaleUtils.setTargetLocale(LocaleUtils.getContextLocale(base));
        PrivacyStatementTextViewHelper.resetTextProvider();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("onCreate");
        // Without an earlier confirmation, nothing else is read or changed.
        if (!AuthorizationPrefs.isStatementConfirmed()) {
            Logger.warn("is confirm statement");
            return;
        }
        boolean isFormEnable = AppUtils.getSecondaryPrefs().getBoolean("ability_form_enable", true);
        boolean isFormAgreed = AppUtils.getSecondaryPrefs().getBoolean("fa_agreement_notified", false);
        Logger.infoFormat("isFormEnable={} isFormAgreed={}", isFormEnable, isFormAgreed);
        // The confirmation is cleared when the launcher form feature is enabled and either the
        // agreement notice was never given, or it was given but the form preference is off.
        if (!isFormAgreed && DeviceUtils.isLauncherAbilityFormEnabled()) {
            AuthorizationPrefs.saveConfirmStatement(false);
        } else if (isFormAgreed && !isFormEnable && DeviceUtils.isLauncherAbilityFormEnabled()) {
            AuthorizationPrefs.saveConfirmStatement(false);
        }
    }
}
