/*
 * Stateless predicate, shared through INSTANCE, that is true when the given ViewGroup has at least
 * one child.
 */
package com.huawei.tips.ui.banner;

import android.view.ViewGroup;

import java.util.function.Predicate;

/**
 * ChildCountPredicate函数密封类
 *
 */
public final class ChildCountPredicate implements Predicate {
    public static final ChildCountPredicate INSTANCE = new ChildCountPredicate();

    private ChildCountPredicate() {
    }

    @Override
    public final boolean test(Object param) {
        // An empty group gives false.
        return ((ViewGroup) param).getChildCount() > 0;
    }
}
