/*
 * Tests whether an object is a RecyclerView.
 */
package com.huawei.android.tips.search.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

public final class RecyclerViewPredicate implements Predicate {
    public static final RecyclerViewPredicate INSTANCE = new RecyclerViewPredicate();

    @Override
    public final boolean test(Object view) {
        // The View cast lets null through, and null then yields false, while a non-View throws
        // ClassCastException.
        return ((View) view) instanceof RecyclerView;
    }

    private RecyclerViewPredicate() { }
}
