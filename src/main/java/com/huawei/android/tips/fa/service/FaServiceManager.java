/*
 * Singleton that delivers one privacy event to the FA ability by binding to it, running a callback
 * on the connected binder, then unbinding. notifyToFa picks the target package by region and
 * builds a ServiceConnection. Its onServiceConnected converts the binder with Stub.asInterface,
 * applies the given ConnSuccessFunction and disconnects. The serviceConnection field holds the
 * connection between bind and unbind and is shared by every call.
 */
package com.huawei.android.tips.fa.service;

import ability.install.AppUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.huawei.android.tips.common.report.bd.BdEventHelper;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.utils.DeviceUtils;
import com.huawei.android.tips.fa.IFaRemoteInterface;

@Keep
public class FaServiceManager {
    private static final FaServiceManager SINGLETON = new FaServiceManager();
    public static final int DEFAULT_VALUE = 0x00;

    private ServiceConnection serviceConnection;

    /**
     * Unbinds whatever connection the field holds, then clears the field. A null context or no
     * stored connection makes this a no-op. Unbind failures are only logged, and the field is
     * still cleared so a repeat call does not unbind again.
     */
    private void disconnectService(Context context) {
        ServiceConnection con = this.serviceConnection;
        if (con == null || context == null) {
            return;
        }
        try {
            AppUtils.unbindAbility(context, con);
        } catch (IllegalArgumentException e) {
            Logger.error("disconnectService IllegalArgumentException Exception");
        } catch (Exception e) {
            Logger.error("disconnectService Exception");
        }
        this.serviceConnection = null;
        Logger.info("disconnectService");
    }

    @Keep
    public static FaServiceManager getInstance() {
        return SINGLETON;
    }

    @Keep
    public void notifyPrivacyAgreeToFa(Context context) {
        notifyToFa(context, AgreePrivacyCallback.INSTANCE);
    }

    @Keep
    public void notifyPrivacyCancelToFa(Context context) {
        notifyToFa(context, CancelPrivacyCallback.INSTANCE);
    }

    private void notifyToFa(Context context, @NonNull ConnSuccessFunction<IFaRemoteInterface> function) {
        // A null context sends nothing and leaves the stored connection untouched.
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent();
        String packageName;
        // The China region binds the ability inside com.huawei.android.tips and other regions the
        // one in com.huawei.tipsove. The ability class name is the same for both.
        if (DeviceUtils.isChinaRegion()) {
            packageName = "com.huawei.android.tips";
        } else {
            packageName = "com.huawei.tipsove";
        }
        intent.setClassName(packageName, "com.huawei.ohos.tips.ability.FaServiceAbility");
        // Each call replaces the field, so with two calls in flight it refers only to the newer
        // connection.
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Logger.info("onServiceConnected");
                try {
                    // Failures from the remote call are logged, not rethrown, so the unbind below
                    // still runs.
                    function.apply(IFaRemoteInterface.Stub.asInterface(service));
                } catch (RemoteException e) {
                    Logger.error("RemoteException occured");
                } catch (Exception e) {
                    Logger.errorWithCause("could not load remote aidl:", e);
                }
                // Putting this connection back into the field before disconnecting makes
                // disconnectService unbind the connection that actually connected, even if a later
                // call had replaced the field.
                FaServiceManager.this.serviceConnection = this;
                disconnectService(applicationContext);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };

        try {
            Logger.info("connectAbility");
            // If the bind throws, the failure is logged by exception type. No callback runs, and
            // the field keeps the connection that never connected.
            AppUtils.bindAbility(applicationContext, intent, this.serviceConnection);
            Logger.info("connectAbility success");
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            Logger.error(BdEventHelper.newStringBuilder("connectAbility {}").append(e.getClass().getSimpleName()).toString());
        } catch (Exception e) {
            Logger.error("connectAbility Exception");
        }
    }

    /**
     * Action run once on the connected remote interface. A RemoteException it throws is caught and
     * logged by the connection callback.
     */
    @FunctionalInterface
    public interface ConnSuccessFunction<T> {
        void apply(T t) throws RemoteException;
    }
}
