/*
 * Function that asks a PackageManager for the launch intent of the stored package name; the result
 * is null when that package has no launchable activity.
 */
package com.huawei.android.tips.common.utils;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.function.Function;

/**
 * 启动意图的方法类
 *
 */
public final class LaunchIntentFunction implements Function<PackageManager, Intent> {
    public final String packageName;

    public LaunchIntentFunction(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public Intent apply(PackageManager arg) {
        return arg.getLaunchIntentForPackage(this.packageName);
    }
}
