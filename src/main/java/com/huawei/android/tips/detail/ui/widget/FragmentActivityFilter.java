/*
 * Singleton predicate that passes a Context only when it is a FragmentActivity. Placed ahead of
 * ContextToFragmentActivity, it ensures the cast there cannot fail.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Predicate;

/**
 * FragmentActivityFilter
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class FragmentActivityFilter implements Predicate<Context> {
    /**
     * instance
     */
    public static final FragmentActivityFilter INSTANCE = new FragmentActivityFilter();

    private FragmentActivityFilter() {
    }

    @Override
    public boolean test(Context context) {
        // A null context gives false.
        return context instanceof FragmentActivity;
    }
}
