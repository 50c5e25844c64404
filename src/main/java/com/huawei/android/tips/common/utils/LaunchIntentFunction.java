package com.huawei.android.tips.common.utils;

import android.content.pm.PackageManager;

import java.util.function.Function;

/**
 * 启动意图的方法类
 *
 */
public final class LaunchIntentFunction implements Function {
    public final String packageName;

    public LaunchIntentFunction(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public Object apply(Object arg) {
        // Returns null when the package is not installed or has no launcher activity.
        return ((PackageManager) arg).getLaunchIntentForPackage(this.packageName);
    }
}
