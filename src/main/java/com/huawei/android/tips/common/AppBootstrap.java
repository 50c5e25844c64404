package com.huawei.android.tips.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.base.utils.ThreadUtils;
import com.huawei.android.tips.common.ui.BaseActivity;
import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.utils.LocaleElementFunction;
import com.huawei.android.tips.common.utils.LocaleUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * Application startup initialization and configuration change handling.
 */
public class AppBootstrap {
    /**
     * The route, provider and interceptor tables generated for this module ("app"), and those that
     * arouter-api brings for its own services.
     */
    private static final String[] ROUTE_TABLES = {
        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
        "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"
    };

    /**
     * Copy of the configuration last recorded, compared on each change to detect a density switch.
     * It stays null until init or saveConfiguration runs.
     */
    private static Configuration lastConfiguration;

    /**
     * Locale the open activities were last told about; onLocaleChange receives it as the previous
     * locale.
     */
    private static Locale currentLocale;

    /**
     * application initializer
     *
     * @param application main application
     * @param context     base context
     */
    public static void init(Application application, Context context) {
        // A null context skips all setup, leaving currentLocale and lastConfiguration null.
        if (context == null) {
            return;
        }

        // 初始化Activity管理
        ActivityManagerHelper.init(application);

        currentLocale = LocaleUtils.getContextLocale(context);

        // 保存配置信息
        Optional.ofNullable(context.getResources()).map(Resources::getConfiguration).ifPresent(AppBootstrap::saveConfiguration);
    }

    /**
     * save the configurations on the local host
     *
     * @param configuration to be saved
     */
    public static void saveConfiguration(Configuration configuration) {
        // Stored as a new copy, so later changes to the caller's object do not alter the saved
        // baseline.
        lastConfiguration = new Configuration(configuration);
    }

    /**
     * response configuration changed
     *
     * @param configuration new configuration from system
     */
    public static void onConfigurationChanged(Configuration configuration) {
        if (configuration == null) {
            return;
        }

        // 首先将LocaleUtils中的静态对象更新为新的locale
        Locale locale = Optional.ofNullable(configuration).map(Configuration::getLocales).map(LocaleElementFunction.INSTANCE).orElse(Locale.ENGLISH);
        LocaleUtils.setTargetLocale(locale);
        AppConfig.ConfigInfo2 appConfig = AppConfig.getConfig();
        // The tag comes from LocaleUtils, so setTargetLocale has to run before it is read.
        appConfig.setLanguageTag(LocaleUtils.getLocaleTag());

        // notify open activities when the locale changes
        if (!LocaleUtils.isSameLocale(locale, currentLocale)) {
            List<BaseActivity> baseActivities = ActivityManagerHelper.getBaseActivities();
            // Activities are notified in the reverse of the order getBaseActivities returns.
            Collections.reverse(baseActivities);
            baseActivities.forEach(activity -> activity.dispatchLocaleChanged(locale, currentLocale));
            // Updated only after every activity is notified, so each one receives the old locale
            // as its second argument.
            currentLocale = locale;
        }

        // for handle screen resolution changed
        boolean needFinishAll = (lastConfiguration != null) && (lastConfiguration.densityDpi != configuration.densityDpi);
        // The baseline is replaced only on a density change; other changes keep the earlier one.
        // With no saved baseline nothing is finished.
        if (needFinishAll) {
            ActivityManagerHelper.finishAll();
            lastConfiguration = new Configuration(configuration);
        }
    }

    /**
     * Initialize all Providers of Arouter
     *
     * @param application global application
     */
    public static void initProviders(Application application) {
        // ARouter finds the route tables that arouter-compiler writes by scanning dex files, which a
        // JVM host has none of; while the app version is unchanged it reads their names from this
        // cache instead.
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTE_TABLES)))
            .putString("LAST_VERSION_NAME", AppVersionInfo.getVersionName())
            .putInt("LAST_VERSION_CODE", (int) AppVersionInfo.getVersionCode())
            .apply();
        // ARouter is initialised and given its executor before any provider path below is built.
        ARouter.init(application);
        ARouter.setExecutor(ThreadUtils.getThreadPool());
        // Detail module
        ARouter.getInstance().build("/detail/provider/init").navigation();
        // me module
        ARouter.getInstance().build("/me/provider/init").navigation();
        // push module
        ARouter.getInstance().build("/push/provider/init").navigation();
        // hicar module
        ARouter.getInstance().build("/hicar/provider/init").navigation();
        // fa module
        ARouter.getInstance().build("/fa/provider/init").navigation();
        ActivityManagerHelper.init(application);
    }
}
