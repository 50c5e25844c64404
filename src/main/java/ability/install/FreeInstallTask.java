/*
 * Runs off the caller's thread to connect an intent to an ability, installing or upgrading it
 * first if needed. It queries matching abilities and branches on their count: with one match, the
 * bundle manager's upgrade flag decides between an upgrade install and an immediate shell
 * connection followed by an upgrade check. With no match, it requests a silent install. Each
 * bundle-manager request goes through the BmsProxy binder and carries a callback binder that
 * continues the flow when the remote side finishes.
 */
package ability.install;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public class FreeInstallTask implements Runnable{

    public final AbilityProxy proxy;

    public final Intent intent;

    public final Context context;

    public final ServiceConnection connection;

    public FreeInstallTask(AbilityProxy proxy, Intent intent,
                           Context context, ServiceConnection connection) {
        this.proxy = proxy;
        this.intent = intent;
        this.context = context;
        this.connection = connection;
    }

    @Override
    public void run() {
        // The extra is rewritten to false only when it is already true. The same intent object is
        // then used for the query and passed to every callback.
        if (intent.getBooleanExtra("ohos.extra.param.key.INSTALL_ON_DEMAND", false)) {
            intent.putExtra("ohos.extra.param.key.INSTALL_ON_DEMAND", false);
        }
        intent.removeFlags(2048);
        ArrayList<AbilityBase> abilityList = this.proxy.queryAbilityInfos(this.intent);
        // More than one match is ambiguous, so the task stops. Exactly one match takes the upgrade
        // path. Zero matches fall through to the silent install below.
        if (abilityList.size() > 1) {
            Log.e("AbilityProxy", "connectFreeInstallAbility selectAbility failed, more than one ability match");
            return;
        } else if (abilityList.size() == 1) {
            // A null ShellInfo means the single match cannot be converted for connection, so the
            // task logs the problem and returns without installing anything.
            ShellInfo shellInfo = AppUtils.toShellInfo(abilityList.get(0));
            if (shellInfo != null) {
                ComponentName component = intent.getComponent();
                if (component == null) {
                    Log.e("AbilityProxy", "upgradeCheckAndInstallServiceAbility intent ComponentName is null");
                    return;
                }
                int upgradeFlag = getModuleUpgradeFlag(component.getPackageName(), component.getClassName());
                // Only flags 1 and 2 trigger an upgrade install, and that flag value is forwarded
                // to the bundle manager. Any other value, including -1 from a failed query,
                // connects to the existing ability at once and then asks for an upgrade check.
                if (upgradeFlag == 1 || upgradeFlag == 2) {
                    UpgradeInstallCallback upgradeInstallCallback =
                            new UpgradeInstallCallback(proxy, context, intent, connection);
                    if (!upgradeInstall(upgradeFlag, upgradeInstallCallback)) {
                        Log.e("AbilityProxy", "upgradeCheckAndInstallPageAbility upgradeInstall fail");
                        // When the request cannot be sent, the callback is invoked locally with
                        // code 5. UpgradeInstallCallback still attempts connectInnerAbility on any
                        // result, so the connection is tried anyway.
                        upgradeInstallCallback.onFinished(5, "");
                    }
                } else {
                    // The connection is made before the check request. If the check cannot be
                    // sent, code 5 is delivered to the check callback directly.
                    proxy.connectShellAbility(context, shellInfo, intent, connection);
                    UpgradeCheckCallback upgradeCheckCallback = new UpgradeCheckCallback();
                    if (!upgradeCheck(upgradeCheckCallback)) {
                        Log.e("AbilityProxy", "upgradeCheckAndInstallPageAbility upgradeCheck fail");
                        upgradeCheckCallback.onFinished(5, "");
                    }
                }
            } else {
                Log.e("AbilityProxy", "connectFreeInstallAbility selectAbility failed");
            }
            return;
        }
        // no matching ability is installed yet
        SilentInstallCallback silentInstallCallback;
            // Unlike the upgrade branches, a failed silent-install request is only logged and the
            // callback is never invoked locally.
            silentInstallCallback = new SilentInstallCallback(proxy, context, this.intent, connection);
            if (!silentInstall(silentInstallCallback)) {
                Log.e("AbilityProxy", "silentInstallServiceAbility silentInstall failed");
            }
    }

    // asks the bundle manager whether the module needs an upgrade, -1 when unknown
    private int getModuleUpgradeFlag(String packageName, String className) {
        // -1 is returned when either name is null, when the binder is unavailable, or when the
        // transaction throws. In every one of these cases, run() takes the non-upgrade branch.
        int upgradeFlag = -1;
        if (packageName == null || className == null) {
            Log.e("AbilityProxy", "getModuleUpgradeFlag intent is null when first free install");
            return upgradeFlag;
        }
        IBinder binder = BmsProxy.getBmsProxy();
        if (binder == null) {
            Log.e("AbilityProxy", "getModuleUpgradeFlag getBmsProxy failed");
            return upgradeFlag;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("OHOS.AppExecFwk.IBundleMgr");
        data.writeString(packageName);
        data.writeString(className);
        try {
            binder.transact(72, data, reply, 0);
            // The reply's first int is used as the flag without further checking.
            upgradeFlag = reply.readInt();
        } catch (RemoteException e) {
            Log.e("AbilityProxy", "getModuleUpgradeFlag transact accur exception:" + e.getMessage());
        } finally {
            // Recycling in finally returns both parcels to the pool whether the transaction
            // succeeds or throws.
            data.recycle();
            reply.recycle();
        }
        return upgradeFlag;
    }

    /**
     * Each request writes the interface token, then the int 1, then the intent's parcel form, then
     * the callback binder. Here, true means only that the bundle manager accepted the request with
     * code 0, not that the install finished.
     */
    private boolean silentInstall(SilentInstallCallback callback) {
        IBinder binder = BmsProxy.getBmsProxy();
        if (binder == null) {
            Log.e("AbilityProxy", "silentInstall getBmsProxy failed");
            return false;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("OHOS.AppExecFwk.IBundleMgr");
        ParcelableIntent parcelableIntent = new ParcelableIntent(intent);
        data.writeInt(1);
        parcelableIntent.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        try {
            binder.transact(73, data, reply, 0);
            int result = reply.readInt();
            // A nonzero reply code counts as a refused request. The method returns false so that
            // run() can react.
            if (result != 0) {
                Log.e("AbilityProxy", "silentInstall failed, result is" + result);
                return false;
            }
        } catch (RemoteException e) {
            Log.e("AbilityProxy", "silentInstall transact accur exception:" + e.getMessage());
            return false;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return true;
    }

    /**
     * Builds the same request layout as silentInstall but uses a different transaction code. The
     * outcome arrives later through the callback.
     */
    private boolean upgradeCheck(UpgradeCheckCallback callback) {
        IBinder binder = BmsProxy.getBmsProxy();
        if (binder == null) {
            Log.e("AbilityProxy", "upgradeCheck getBmsProxy failed");
            return false;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("OHOS.AppExecFwk.IBundleMgr");
        ParcelableIntent parcelableIntent = new ParcelableIntent(intent);
        data.writeInt(1);
        parcelableIntent.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        try {
            binder.transact(75, data, reply, 0);
            int result = reply.readInt();
            if (result != 0) {
                Log.e("AbilityProxy", "upgradeCheck failed, result is" + result);
                return false;
            }
        } catch (RemoteException e) {
            Log.e("AbilityProxy", "upgradeCheck transact accur exception:" + e.getMessage());
            return false;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return true;
    }

    private boolean upgradeInstall(int upgradeFlag, UpgradeInstallCallback callback) {
        IBinder binder = BmsProxy.getBmsProxy();
        if (binder == null) {
            Log.e("AbilityProxy", "upgradeInstall getBmsProxy failed");
            return false;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("OHOS.AppExecFwk.IBundleMgr");
        ParcelableIntent parcelableIntent = new ParcelableIntent(intent);
        data.writeInt(1);
        parcelableIntent.writeToParcel(data, 0);
        // Unlike the other two requests, this one places the upgrade flag between the intent and
        // the callback binder.
        data.writeInt(upgradeFlag);
        data.writeStrongBinder(callback);
        try {
            binder.transact(74, data, reply, 0);
            int result = reply.readInt();
            if (result != 0) {
                Log.e("AbilityProxy", "upgradeInstall failed, result is" + result);
                return false;
            }
        } catch (RemoteException e) {
            Log.e("AbilityProxy", "upgradeInstall transact accur exception:" + e.getMessage());
            return false;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return true;
    }
}
