package com.huawei.android.tips.detail.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/**
 * A singleton function implements {@link Function} for {@link View}.
 * <p>
 * Cast the view to the recycler view.
 */
public final class ToRecyclerViewFunction implements Function<View, RecyclerView> {
    public static final ToRecyclerViewFunction INSTANCE = new ToRecyclerViewFunction();

    private ToRecyclerViewFunction() {
    }

    @Override
    public RecyclerView apply(View view) {
        // Unchecked cast; test with RecyclerViewPredicate first, or a non-RecyclerView throws
        // ClassCastException. Null returns null.
        return (RecyclerView) view;
    }
}
