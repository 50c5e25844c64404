/*
 * Stateless mapper from Object to SplashActivity by two casts; it returns null for null and throws
 * ClassCastException for any other activity type.
 */
package com.huawei.android.tips.launch.ui;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Function;

public final class FragmentToSplashFunction implements Function<Object, SplashActivity> {
    public static final FragmentToSplashFunction INSTANCE = new FragmentToSplashFunction();

    private FragmentToSplashFunction() {
    }

    @Override
    public final SplashActivity apply(Object obj) {
        return (SplashActivity) ((FragmentActivity) obj);
    }
}
