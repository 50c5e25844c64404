/*
 * A single shared Runnable that, when run, sends the privacy-agreed notification to the
 * application. It only does so for users in the domestic region who have confirmed the statement
 * and whose stored fa_agreement_notified flag is still false.
 */
package com.huawei.android.tips.fa;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.android.tips.common.privacy.PrivacyNotifier;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.AuthorizationPrefs;

public final class FaOtaNotifyTask implements Runnable {
    public static final FaOtaNotifyTask INSTANCE = new FaOtaNotifyTask();

    private FaOtaNotifyTask() {
    }

    @Override
    public final void run() {
        Logger.info("RxThreadUtils begin");

        // All three conditions must hold. A missing flag reads as false, so a fresh install does
        // notify. FaRouterServiceImpl.notifyPrivacyAgree writes this same key as true.
        boolean faOtaNotify = AppVersionInfo.isDomesticRegion() &&
                AuthorizationPrefs.isStatementConfirmed()
                && !AppUtils.getSecondaryPrefs().getBoolean("fa_agreement_notified", false);
        if (faOtaNotify) {
            Logger.info("checkFaOtaNotify true");
            PrivacyNotifier.notifyPrivacyAgreed(ActivityManagerHelper.getApplication());
        }

    }
}
