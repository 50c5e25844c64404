/*
 * Stateless function, shared through INSTANCE, that returns a ViewGroup's first child, which is
 * null when the group has no children.
 */
package com.huawei.tips.ui.banner;

import android.view.ViewGroup;

import java.util.function.Function;

/**
 * FirstChildFunction函数密封类
 *
 */
public final class FirstChildFunction implements Function {
    public static final FirstChildFunction INSTANCE = new FirstChildFunction();

    private FirstChildFunction() {
    }

    @Override
    public final Object apply(Object param) {
        return ((ViewGroup) param).getChildAt(0);
    }
}
