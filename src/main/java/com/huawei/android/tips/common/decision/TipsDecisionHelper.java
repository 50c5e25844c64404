/*
 * Binds to an external decision service for a single request. connectService builds the bind
 * intent, stores a DecisionServiceConnection in connection and binds. That connection runs a
 * DecisionCallback once connected, then calls disconnectService, which unbinds and clears the
 * field. connection is the state these classes share, and it must be set before binding so the
 * unbind can find it.
 */
package com.huawei.android.tips.common.decision;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.ActivityManagerHelper;
import com.huawei.secure.android.common.intent.SafeIntent;

public final class TipsDecisionHelper {
    /**
     * Null when no bind is pending, and after an unbind or disconnect.
     */
    ServiceConnection connection;

    TipsDecisionHelper(DecisionServiceConnection decisionServiceConnection) {
    }

    @FunctionalInterface
    public interface ConnSuccessFunction<T> {
        void apply(T t) throws RemoteException;
    }

    /**
     * The holder class gives lazy, thread-safe creation of the singleton through class
     * initialization.
     */
    private static class Holder {
        private static final TipsDecisionHelper
                INSTANCE = new TipsDecisionHelper(null);
    }

    public static TipsDecisionHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void connectService() {
        Context application = ActivityManagerHelper.getApplication();
        DecisionCallback decisionCallback = new DecisionCallback(this);
        // Without an Application, nothing is bound.
        if (application != null) {
            Context applicationContext = application.getApplicationContext();
            SafeIntent safeIntent = new SafeIntent(new Intent("com.huawei.recsys.decision.action.BIND_DECISION_SERVICE"));
            safeIntent.setPackage("com.huawei.recsys");
            DecisionServiceConnection decisionServiceConnection = new DecisionServiceConnection(this, decisionCallback, applicationContext);
            this.connection = decisionServiceConnection;
            try {
                // Flag 1 is Context.BIND_AUTO_CREATE. A bind failure is only logged, and
                // connection stays set.
                application.bindService(safeIntent, decisionServiceConnection, 1);
            } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
                Logger.errorWithCause("bind ds failed Exception", e);
            } catch (Exception e2) {
                Logger.errorWithCause("bind ds failed Exception", e2);
            }
        }
    }

    static void disconnectService(TipsDecisionHelper tipsDecisionHelper, Context context) {
        if (tipsDecisionHelper.connection != null && context != null) {
            try {
                context.unbindService(tipsDecisionHelper.connection);
            } catch (IllegalArgumentException e) {
                Logger.errorWithCause("unbind failed", e);
            } catch (Exception e2) {
                Logger.errorWithCause("unbind failed", e2);
            }
            // Cleared even when unbind throws, so a second call does nothing.
            tipsDecisionHelper.connection = null;
            Logger.info("disconnectService");
        }
    }
}
