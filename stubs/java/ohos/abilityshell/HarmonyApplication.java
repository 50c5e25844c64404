// Stand-in: the HarmonyOS application shell; on Android it is a plain Application.
package ohos.abilityshell;

import android.app.Application;

public class HarmonyApplication extends Application {
}
