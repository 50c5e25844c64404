/*
 * Function singleton that casts its argument to Activity. It checks nothing itself, so a
 * non-Activity argument throws ClassCastException.
 */
package com.huawei.android.tips.detail.ui.widget;

import android.app.Activity;

import java.util.function.Function;

public final class ContextToActivityFunction implements Function {
    public static final ContextToActivityFunction INSTANCE = new ContextToActivityFunction();

    @Override
    public final Object apply(Object obj) {
        return (Activity) obj;
    }

    private ContextToActivityFunction() {
    }
}
