/*
 * Stateless function, shared through INSTANCE, that casts a View to RecyclerView and returns the
 * same object; any other view type throws ClassCastException.
 */
package com.huawei.tips.ui.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

/**
 * ToRecyclerViewFunction函数密封类
 *
 */
public final class ToRecyclerViewFunction implements Function {
    public static final ToRecyclerViewFunction INSTANCE = new ToRecyclerViewFunction();

    private ToRecyclerViewFunction() {
    }

    @Override
    public final Object apply(Object param) {
        return (RecyclerView) ((View) param);
    }
}
