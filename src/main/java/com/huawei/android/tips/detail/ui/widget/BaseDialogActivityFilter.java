/*
 * Stateless singleton predicate that passes an Activity only when it is a
 * BaseDialogWindowActivity. It narrows an Activity to the exact type that a consumer such as
 * DialogWindowDimConsumer accepts.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.app.Activity;

import com.huawei.android.tips.common.ui.BaseDialogWindowActivity;

import java.util.function.Predicate;

/**
 * BaseDialogActivityFilter
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class BaseDialogActivityFilter implements Predicate<Activity> {
    /**
     * instance
     */
    public static final BaseDialogActivityFilter INSTANCE = new BaseDialogActivityFilter();

    private BaseDialogActivityFilter() {
    }

    @Override
    public boolean test(Activity activity) {
        // Null gives false here, so a null activity is dropped instead of reaching a later cast.
        return activity instanceof BaseDialogWindowActivity;
    }
}
