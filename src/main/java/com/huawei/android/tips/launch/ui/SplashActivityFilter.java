/*
 * Singleton predicate that is true only for SplashActivity instances; null yields false, and a
 * non-FragmentActivity argument throws ClassCastException at the cast.
 */
package com.huawei.android.tips.launch.ui;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Predicate;

public final class SplashActivityFilter implements Predicate<Object> {
    public static final SplashActivityFilter INSTANCE = new SplashActivityFilter();

    private SplashActivityFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((FragmentActivity) obj) instanceof SplashActivity;
    }
}
