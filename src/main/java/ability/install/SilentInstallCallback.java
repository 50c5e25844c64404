/*
 * Takes the install result unpacked by the binder Stub and, on code 0, asks AbilityProxy to
 * connect the installed ability with the intent and connection stored at construction. Every other
 * outcome only leaves a log line.
 */
package ability.install;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

/**
 * Binder callback for the silent install: once installed, the ability is connected.
 */
public class SilentInstallCallback extends IInstallCallback.Stub {
    public final AbilityProxy proxy;

    public final Context context;

    public final Intent intent;

    public final ServiceConnection connection;

    public SilentInstallCallback(AbilityProxy proxy, Context context, Intent intent, ServiceConnection connection) {
        this.proxy = proxy;
        this.context = context;
        this.intent = intent;
        this.connection = connection;
    }

    @Override
    public void onFinished(int result, String resultDesc) {
        if (result != 0) {
            Log.e("AbilityProxy", "silentInstall onFinished resultCode = " + result + "resultMsg = " + resultDesc);
            return;
        }
        // connectInnerAbility returns false unless exactly one installed ability matches, so a
        // lookup that still finds none after install ends here with a log only.
        if (!proxy.connectInnerAbility(context, intent, connection)) {
            Log.e("AbilityProxy", "silentInstall onFinished connectInnerAbility failed!");
        }
    }
}
