/*
 * Function that ignores its argument and returns the activity captured at construction, cast to
 * BaseActivity; ActivityTracker applies it only after a BaseActivity check.
 */
package com.huawei.android.tips.common;

import android.app.Activity;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Function;

/**
 * 将Activity转换为BaseActivity
 *
 */
public final class ActivityCaster implements Function<Activity, BaseActivity> {
    private final Activity activity;

    public ActivityCaster(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseActivity apply(Activity activity) {
        return (BaseActivity) this.activity;
    }
}
