/*
 * Stateless singleton predicate that is true when the View is a RecyclerView or a subclass of it;
 * null yields false, while a non-View input fails the cast.
 */
package com.huawei.android.tips.common.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

public final class IsRecyclerViewPredicate implements Predicate {
    public static final IsRecyclerViewPredicate INSTANCE = new IsRecyclerViewPredicate();

    private IsRecyclerViewPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        View view = (View) obj;
        return view instanceof RecyclerView;
    }
}
