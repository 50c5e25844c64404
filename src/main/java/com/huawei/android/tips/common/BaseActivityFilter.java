/*
 * Stateless shared predicate that is true only for BaseActivity instances and false for null;
 * getBaseActivities uses it before casting each activity.
 */
package com.huawei.android.tips.common;

import android.app.Activity;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Predicate;

/**
 * 验证Activity是否是BaseActivity
 *
 */
public final class BaseActivityFilter implements Predicate<Activity> {
    public static final BaseActivityFilter INSTANCE = new BaseActivityFilter();

    private BaseActivityFilter() {
    }

    @Override
    public boolean test(Activity activity) {
        return activity instanceof BaseActivity;
    }
}
