/*
 * Serves one bind of the decision service. When connected, it wraps the binder as IDecision, runs
 * the supplied ConnSuccessFunction, then unbinds through TipsDecisionHelper.disconnectService, so
 * each connection serves a single call.
 */
package com.huawei.android.tips.common.decision;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.common.service.IDecision;

class DecisionServiceConnection implements ServiceConnection {
    final Context context;
    final TipsDecisionHelper.ConnSuccessFunction function;
    final TipsDecisionHelper helper;

    DecisionServiceConnection(TipsDecisionHelper tipsDecisionHelper, TipsDecisionHelper.ConnSuccessFunction connSuccessFunction, Context context2) {
        this.helper = tipsDecisionHelper;
        this.function = connSuccessFunction;
        this.context = context2;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logger.info("onServiceConnected");
        try {
            this.function.apply(IDecision.Stub.asInterface(iBinder));
        } catch (RemoteException unused) {
            Logger.error("RemoteException");
        } catch (Exception e) {
            Logger.errorWithCause("could not load remote aidl:", e);
        }
        // Runs after success and failure alike.
        TipsDecisionHelper.disconnectService(this.helper, this.context);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Clearing the handle makes a later disconnectService a no-op.
        this.helper.connection = null;
    }
}
