/*
 * Matches every non-null activity except the one hosting the given WelcomeFragment. Null never
 * matches, and a detached fragment has a null getActivity(), so then every non-null activity
 * matches.
 */
package com.huawei.android.tips.launch.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Objects;
import java.util.function.Predicate;

public final class NotCurrentActivityPredicate implements Predicate<Object> {
    private final WelcomeFragment fragment;

    public NotCurrentActivityPredicate(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object obj) {
        Fragment fragment = this.fragment;
        Activity activity = (Activity) obj;
        if (activity == null) {
            return false;
        }
        return !Objects.equals(fragment.getActivity(), activity);
    }
}
