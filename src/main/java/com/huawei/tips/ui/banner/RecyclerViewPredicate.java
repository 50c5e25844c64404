/*
 * Stateless singleton test that passes a view only when it is a RecyclerView. A null argument
 * gives false.
 */
package com.huawei.tips.ui.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

public final class RecyclerViewPredicate implements Predicate {

    public static final RecyclerViewPredicate INSTANCE = new RecyclerViewPredicate();

    @Override
    public final boolean test(Object obj) {
        View view = (View) obj;
        return view instanceof RecyclerView;
    }

    private RecyclerViewPredicate() {
    }
}
