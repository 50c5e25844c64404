/*
 * Stateless singleton predicate that passes a Context only when it is an Activity. Because it is a
 * Predicate, it plugs straight into Optional.filter or stream filters.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.app.Activity;
import android.content.Context;

import java.util.function.Predicate;

/**
 * ActivityFilter
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class ActivityFilter implements Predicate<Context> {
    /**
     * instance
     */
    public static final ActivityFilter INSTANCE = new ActivityFilter();

    private ActivityFilter() {
    }

    @Override
    public boolean test(Context context) {
        // A null context yields false, since instanceof is false for null.
        return context instanceof Activity;
    }
}
