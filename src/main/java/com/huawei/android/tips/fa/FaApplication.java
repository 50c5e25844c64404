/*
 * Hooks the app's shared bootstrap into the application lifecycle. AppBootstrap.init runs when the
 * base context is attached, configuration changes are forwarded to AppBootstrap, and providers are
 * set up in onCreate.
 */
package com.huawei.android.tips.fa;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.AppBootstrap;

import ohos.abilityshell.HarmonyApplication;

public class FaApplication extends HarmonyApplication {
    @Override
    protected void attachBaseContext(Context base) {
        // The superclass must attach the context first, so the application is usable before
        // AppBootstrap.init receives it.
        super.attachBaseContext(base);
        AppBootstrap.init(this, base);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppBootstrap.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppBootstrap.initProviders(this);
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }
}
