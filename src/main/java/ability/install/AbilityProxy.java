package ability.install;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.huawei.android.tips.common.ActivityManagerHelper;

import java.util.ArrayList;

/**
 * Connects to abilities: an installed ability through the shell service that hosts it, any other
 * target as a plain service.
 */
public class AbilityProxy {
    public static final AbilityProxy INSTANCE = new AbilityProxy();

    private AbilityProxy() {
    }

    public boolean connectAbility(Context context, Intent intent, ServiceConnection connection) {
        if (connectInnerAbility(context, intent, connection)) {
            return true;
        }
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Connects the one installed ability that the intent names; false when there is none.
     */
    public boolean connectInnerAbility(Context context, Intent intent, ServiceConnection connection) {
        ArrayList<AbilityBase> abilities = queryAbilityInfos(intent);
        if (abilities.size() != 1) {
            return false;
        }
        ShellInfo shellInfo = AppUtils.toShellInfo(abilities.get(0));
        return shellInfo != null && connectShellAbility(context, shellInfo, intent, connection);
    }

    public boolean connectShellAbility(Context context, ShellInfo shellInfo, Intent intent,
                                       ServiceConnection connection) {
        Intent shellIntent = new Intent(intent);
        shellIntent.setClassName(shellInfo.ability.getBundleName(), shellInfo.className);
        return context.bindService(shellIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The installed abilities that the intent's component names: an ability is installed when the
     * shell service named after it is.
     */
    public ArrayList<AbilityBase> queryAbilityInfos(Intent intent) {
        ArrayList<AbilityBase> abilities = new ArrayList<>();
        ComponentName component = intent.getComponent();
        Context context = ActivityManagerHelper.getApplication();
        if (component == null || context == null) {
            return abilities;
        }
        AbilityInfo ability = new AbilityInfo();
        ability.bundleName = component.getPackageName();
        ability.abilityName = component.getClassName();
        ability.type = AbilityType.SERVICE;
        ability.fullName = component.getClassName();
        ability.className = ability.fullName.substring(ability.fullName.lastIndexOf('.') + 1);
        Intent shellIntent = new Intent().setClassName(ability.bundleName, AppUtils.getShellClassName(ability));
        if (!context.getPackageManager().queryIntentServices(shellIntent, 0).isEmpty()) {
            abilities.add(ability);
        }
        return abilities;
    }

    /**
     * Installs the ability that the intent names, if needed, and connects it.
     */
    public void startFreeInstall(Context context, Intent intent, ServiceConnection connection,
                                 boolean background, String pageName) {
        Log.i("AbilityProxy", "startFreeInstall " + pageName);
        intent.putExtra("ohos.extra.param.key.INSTALL_ON_DEMAND", true);
        intent.putExtra("ohos.extra.param.key.INSTALL_WITH_BACKGROUND", background);
        AppUtils.bindAbility(context, intent, connection);
    }

    /**
     * Logs what ends a free-install thread.
     */
    public static class ExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Log.e("AbilityProxy", "free install failed: " + throwable.getClass().getSimpleName());
        }
    }
}
