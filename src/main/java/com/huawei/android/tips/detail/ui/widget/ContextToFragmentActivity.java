/*
 * Singleton function that casts a Context to FragmentActivity without checking the type itself.
 * Putting FragmentActivityFilter before it in an Optional chain keeps the cast from failing.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Function;

/**
 * ContextToFragmentActivity
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class ContextToFragmentActivity implements Function<Context, FragmentActivity> {
    /**
     * instance
     */
    public static final ContextToFragmentActivity INSTANCE = new ContextToFragmentActivity();

    private ContextToFragmentActivity() {
    }

    @Override
    public FragmentActivity apply(Context context) {
        // A Context that is not a FragmentActivity throws ClassCastException; a null context casts
        // to null.
        return (FragmentActivity) context;
    }
}
