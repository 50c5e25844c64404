package ability.install;

import android.util.Log;

/**
 * Binder callback for the upgrade check; the ability is already connected, so a result is only
 * logged.
 */
public class UpgradeCheckCallback extends IInstallCallback.Stub {
    @Override
    public void onFinished(int result, String resultDesc) {
        if (result != 0) {
            Log.e("AbilityProxy", "upgradeCheck onFinished resultCode = " + result + "resultMsg = " + resultDesc);
        }
    }
}
