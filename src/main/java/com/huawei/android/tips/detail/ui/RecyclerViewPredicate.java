package com.huawei.android.tips.detail.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

/**
 * A singleton predicate implements {@link Predicate} for {@link View}.
 * <p>
 * Determine if the view is {@link RecyclerView}.
 */
public final class RecyclerViewPredicate implements Predicate<View> {
    public static final RecyclerViewPredicate INSTANCE = new RecyclerViewPredicate();

    private RecyclerViewPredicate() {
    }

    @Override
    public boolean test(View view) {
        // instanceof is false for null, so a null view fails the test instead of throwing.
        return view instanceof RecyclerView;
    }
}
