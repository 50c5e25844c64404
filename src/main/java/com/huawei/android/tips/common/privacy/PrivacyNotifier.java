/*
 * Tells FaRouterService that the privacy terms were accepted. ARouter looks the service up by
 * class, and the call is made only when the context is not null and a provider is found.
 */
package com.huawei.android.tips.common.privacy;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.router.service.FaRouterService;

import java.util.Optional;

/**
 * 通知隐私协议已同意
 *
 */
public class PrivacyNotifier {
    /**
     * 通知隐私协议已同意的方法
     *
     * @param context context
     */
    public static void notifyPrivacyAgreed(Context context) {
        if (context == null) {
            return;
        }
        Logger.info("notifyPrivacyAgree");
        Optional.ofNullable(ARouter.getInstance().navigation(FaRouterService.class))
                .ifPresent(FaRouterService::notifyPrivacyAgree);
    }
}
