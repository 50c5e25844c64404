/*
 * Stateless singleton that casts a View to RecyclerView and returns the same object, so callers
 * must pass RecyclerViews only, as IsRecyclerViewPredicate checks; others throw, and null passes
 * through.
 */
package com.huawei.android.tips.common.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

public final class ToRecyclerViewFunction implements Function {
    public static final ToRecyclerViewFunction INSTANCE = new ToRecyclerViewFunction();

    private ToRecyclerViewFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        RecyclerView recyclerView;
        recyclerView = (RecyclerView) ((View) obj);
        return recyclerView;
    }
}
