/*
 * Intercepts routes that carry either of the two HiCar actions and, when the HiCar service reports
 * a changed user agreement or privacy statement, opens the HiCar toast route with flags saying
 * which of them changed and stops the original navigation. Every other route goes on unchanged,
 * including the toast route itself and any HiCar route when the service can't be found or reports
 * no change. The interceptor keeps no state, so each call depends only on the postcard and on what
 * the service reports at that moment.
 */
package com.huawei.android.tips.common.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.router.service.HiCarRouterService;

@Interceptor(name = "HiCarPrivacyChangeInterceptor", priority = 2)
public class HiCarPrivacyInterceptor implements IInterceptor {
    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void init(Context context) {
    }

    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        // A null postcard returns without calling either onContinue or onInterrupt.
        if (postcard == null) {
            return;
        }
        // The toast route opened at the end of this method comes back through this interceptor, so
        // it has to pass here or it would be redirected to itself again and again.
        if ("/hicar/activity/toast".equals(postcard.getPath())) {
            interceptorCallback.onContinue(postcard);
            return;
        }
        boolean z = false;
        // Actions are compared ignoring case, and a postcard with neither HiCar action continues
        // at once.
        if (!ViewUtils.isEqualIgnoreCase(postcard.getAction(), "huawei.intent.action.hicar.ENTERTAINMENT") && !ViewUtils.isEqualIgnoreCase(postcard.getAction(), "com.huawei.android.tips.action.HICAR_ONGOING")) {
            interceptorCallback.onContinue(postcard);
            return;
        }
        // The HiCar service is looked up on every call, and if it is missing the route continues
        // rather than being blocked.
        HiCarRouterService hiCarRouterService = ARouter.getInstance().navigation(HiCarRouterService.class);
        if (hiCarRouterService == null) {
            interceptorCallback.onContinue(postcard);
            return;
        }
        // The route is stopped only when at least one of the two documents has changed.
        if (!hiCarRouterService.isUserAgreementChange() && !hiCarRouterService.isPrivacyStatementChange()) {
            interceptorCallback.onContinue(postcard);
            return;
        }
        // z is the isPrivacyChange flag and z2 is isUserAgreementChange: both changed gives true
        // and true, only the privacy statement gives true and false, and only the agreement gives
        // false and true.
        boolean z2 = true;
        if (hiCarRouterService.isPrivacyStatementChange() && hiCarRouterService.isUserAgreementChange()) {
            z = true;
        } else if (!hiCarRouterService.isUserAgreementChange()) {
            if (!hiCarRouterService.isPrivacyStatementChange()) {
                Logger.info("there is no legal change");
                interceptorCallback.onContinue(postcard);
                return;
            }
            z = true;
            z2 = false;
        }
        // The toast page is opened first, and the original navigation is then ended with
        // onInterrupt so it never reaches its target.
        ARouter.getInstance().build("/hicar/activity/toast").withBoolean("isPrivacyChange", z).withBoolean("isUserAgreementChange", z2).navigation();
        interceptorCallback.onInterrupt(new HandlerException("getHiCarJumpException processing fail, may be that the privacy statement disagree"));
    }
}
