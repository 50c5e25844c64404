/*
 * Shared Function instance that narrows an object to SplashActivity through FragmentActivity; pair
 * it with SplashActivityTypePredicate so non-splash activities never reach the cast.
 */
package com.huawei.android.tips.launch.ui;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Function;

public final class FragmentToSplashFunctionAlt implements Function<Object, SplashActivity> {
    public static final FragmentToSplashFunctionAlt INSTANCE = new FragmentToSplashFunctionAlt();

    private FragmentToSplashFunctionAlt() {
    }

    @Override
    public final SplashActivity apply(Object obj) {
        return (SplashActivity) ((FragmentActivity) obj);
    }
}
