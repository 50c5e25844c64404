/*
 * Application entry point that forwards three framework callbacks to AppBootstrap: initialisation
 * once the base context is attached, configuration changes, and provider setup in onCreate. Each
 * super call runs first.
 */
package com.huawei.android.tips.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

/**
 * 应用程序
 *
 */
public class BaseApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppBootstrap.init(this, base);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        AppBootstrap.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppBootstrap.initProviders(this);
    }
}
