/*
 * Stateless shared Function that casts an Activity to BaseActivity; callers filter first, as
 * getBaseActivities does, because any other type throws ClassCastException.
 */
package com.huawei.android.tips.common;

import android.app.Activity;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Function;

/**
 * 将Activity转换为BaseActivity
 *
 */
public final class BaseActivityCaster implements Function<Activity, BaseActivity> {
    public static final BaseActivityCaster INSTANCE = new BaseActivityCaster();

    private BaseActivityCaster() {
    }

    @Override
    public BaseActivity apply(Activity activity) {
        return (BaseActivity) activity;
    }
}
