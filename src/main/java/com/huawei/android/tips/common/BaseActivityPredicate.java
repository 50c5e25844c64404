/*
 * Stateless shared predicate with the same instanceof BaseActivity test as BaseActivityFilter;
 * ActivityTracker uses it to guard the cast made by ActivityCaster.
 */
package com.huawei.android.tips.common;

import android.app.Activity;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Predicate;

/**
 * 判断Activity是否是BaseActivity
 *
 */
public final class BaseActivityPredicate implements Predicate<Activity> {
    public static final BaseActivityPredicate INSTANCE = new BaseActivityPredicate();

    private BaseActivityPredicate() {
    }

    @Override
    public boolean test(Activity activity) {
        return activity instanceof BaseActivity;
    }
}
