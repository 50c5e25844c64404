/*
 * Singleton mapper that casts an activity to SplashActivity; anything else throws
 * ClassCastException, so it belongs after a check such as SplashActivityFilter.
 */
package com.huawei.android.tips.launch.ui;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Function;

public final class FragmentToSplashCaster implements Function<Object, SplashActivity> {
    public static final FragmentToSplashCaster INSTANCE = new FragmentToSplashCaster();

    private FragmentToSplashCaster() {
    }

    @Override
    public final SplashActivity apply(Object obj) {
        return (SplashActivity) ((FragmentActivity) obj);
    }
}
