/*
 * Router service that relays privacy agree and cancel events to the FA side through
 * FaServiceManager. init must run first with a non-null context: it stores the application
 * context, and both notify methods return without effect while that field is null.
 */
package com.huawei.android.tips.fa;

import ability.install.AppUtils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.prefs.PrefsEditor;
import com.huawei.android.tips.common.router.service.FaRouterService;
import com.huawei.android.tips.fa.service.FaServiceManager;

@Route(path = "/fa/RouterService/fa")
public class FaRouterServiceImpl implements FaRouterService {
    private Context appContext;

    @Override
    public void init(Context context) {
        if (context == null) {
            return;
        }
        Logger.info("FaRouterServiceImp init");
        // The application context is kept rather than the caller's, so this long-lived service
        // never pins a shorter-lived context.
        appContext = context.getApplicationContext();
    }

    @Override
    public void notifyPrivacyAgree() {
        if (appContext == null) {
            return;
        }
        Logger.info("FaRouterServiceImp notifyPrivacyAgree");
        FaServiceManager.getInstance().notifyPrivacyAgreeToFa(appContext);
        // Marks the agreement as sent so FaOtaNotifyTask stops notifying. It is written as soon as
        // notifyPrivacyAgreeToFa returns, whether or not the remote call made later in the
        // connection callback succeeds.
        PrefsEditor cache = AppUtils.getSecondaryCache();
        cache.putBoolean("fa_agreement_notified", true);
        cache.apply();
    }

    @Override
    public void notifyPrivacyCancel() {
        if (appContext == null) {
            return;
        }
        Logger.info("FaRouterServiceImp notifyPrivacyCancel");
        // Unlike agree, cancel leaves the fa_agreement_notified flag as it is.
        FaServiceManager.getInstance().notifyPrivacyCancelToFa(appContext);
    }
}
