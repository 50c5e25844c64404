/*
 * Function that casts a Context to Activity; IsActivityPredicate can serve as the filter before it
 * in an Optional chain.
 */
package com.huawei.android.tips.common.widget.webview;

import android.app.Activity;
import android.content.Context;

import java.util.function.Function;

/**
 * 转换类型为Activity
 */
public final class ContextToActivityFunction implements Function<Context, Activity> {
    /**
     * 实例
     */
    public static final ContextToActivityFunction INSTANCE = new ContextToActivityFunction();

    private ContextToActivityFunction() {
    }

    @Override
    public Activity apply(Context context) {
        // Non-Activity contexts throw ClassCastException.
        return (Activity) context;
    }
}
