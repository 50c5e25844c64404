package ability.install;

import android.os.IBinder;
import android.util.Log;

/**
 * Reaches the bundle manager of the ability framework, which installs abilities on demand. A phone
 * without that framework has none.
 */
final class BmsProxy {
    private static final String BMS_SERVICE_NAME = "bundlemgr";

    private BmsProxy() {
    }

    static IBinder getBmsProxy() {
        try {
            return (IBinder) Class.forName("android.os.ServiceManager")
                .getMethod("getService", String.class)
                .invoke(null, BMS_SERVICE_NAME);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e("AbilityProxy", "getBmsProxy failed: " + e.getClass().getSimpleName());
            return null;
        }
    }
}
