/*
 * Shared, stateless function that casts a view to RecyclerView; a view of any other type throws
 * ClassCastException, so callers test the type first.
 */
package com.huawei.android.tips.search.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/**
 * cast to recyclerview
 */
public final class RecyclerViewCaster implements Function<View, RecyclerView> {
    public static final RecyclerViewCaster INSTANCE = new RecyclerViewCaster();

    @Override
    public RecyclerView apply(View t) {
        return (RecyclerView) t;
    }

    private RecyclerViewCaster() {}
}
