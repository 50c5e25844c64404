/*
 * Binder callback that receives the result of an upgrade install and then connects the original
 * intent to the caller's connection through the proxy.
 */
package ability.install;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

public class UpgradeInstallCallback extends IInstallCallback.Stub {
    public final AbilityProxy proxy;

    public final Context context;

    public final Intent intent;

    public final ServiceConnection connection;

    public UpgradeInstallCallback(AbilityProxy proxy, Context context,
                                  Intent intent, ServiceConnection connection) {
        super();
        this.proxy = proxy;
        this.context = context;
        this.intent = intent;
        this.connection = connection;
    }

    @Override
    public void onFinished(int result, String resultDesc) {
        // A nonzero result is only logged, and the connection is attempted for every result. This
        // includes code 5, which FreeInstallTask passes locally when the upgrade request could not
        // be sent.
        if (result != 0) {
            Log.e("AbilityProxy", "upgradeInstall onFinished  resultCode = " +
                    result + "resultMsg = " + resultDesc);
        }
        boolean success = proxy.connectInnerAbility(context, intent, connection);
        if (!success) {
            Log.e("AbilityProxy", "upgradeInstall onFinished connectInnerAbility failed!");
        }
    }
}
