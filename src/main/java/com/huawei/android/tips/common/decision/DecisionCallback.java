/*
 * Callback run once the decision service is bound. It sends one executeEvent request with no
 * callback of its own, whose map holds an empty id and the FeatureRec action string as category.
 */
package com.huawei.android.tips.common.decision;

import ability.install.AppUtils;

import android.os.RemoteException;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.common.service.IDecision;

import java.util.Map;
import java.util.Objects;

public final class DecisionCallback implements TipsDecisionHelper.ConnSuccessFunction {
    public final TipsDecisionHelper helper;

    @Override
    public final void apply(Object obj) throws RemoteException {
        TipsDecisionHelper tipsDecisionHelper = this.helper;
        IDecision asInterface = (IDecision) obj;
        // A null helper throws NullPointerException before any remote call.
        Objects.requireNonNull(tipsDecisionHelper);
        String str = "com.huawei.android.tips.intent.action.FeatureRec";
        if (!ViewUtils.isBlankOrNullString(str)) {
            // A null interface only logs a warning and sends nothing.
            if (asInterface == null) {
                Logger.warn("executeEvent fail decisionApi null");
                return;
            }
            Map<String, String> newHashMap = AppUtils.newHashMap();
            newHashMap.put("id", "");
            newHashMap.put("category", str);
            // A RemoteException from this call propagates to DecisionServiceConnection, which logs
            // it.
            asInterface.executeEvent(newHashMap, null);
        }
    }

    public DecisionCallback(TipsDecisionHelper helper) {
        this.helper = helper;
    }
}
