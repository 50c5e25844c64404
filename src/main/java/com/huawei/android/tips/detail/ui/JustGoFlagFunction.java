/*
 * Reads the "isShowJustGo" flag from a CardDetailFragment's detail parameters, passing true as the
 * default, and returns it boxed as an Object.
 */
package com.huawei.android.tips.detail.ui;

import java.util.function.Function;

public final class JustGoFlagFunction implements Function {
    public static final JustGoFlagFunction INSTANCE = new JustGoFlagFunction();

    private JustGoFlagFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        CardDetailFragment fragment = (CardDetailFragment) obj;
        return fragment.getDetailParams().getBooleanOrDefault("isShowJustGo", true);
    }
}
