/*
 * Predicate that passes only contexts that are Activity instances, guarding a later cast such as
 * ContextToActivityFunction; a null context fails the test.
 */
package com.huawei.android.tips.common.widget.webview;

import android.app.Activity;
import android.content.Context;

import java.util.function.Predicate;

/**
 * 判断是否是Activity
 */
public final class IsActivityPredicate implements Predicate<Context> {
    /**
     * 实例
     */
    public static final IsActivityPredicate INSTANCE = new IsActivityPredicate();

    private IsActivityPredicate() {
    }

    @Override
    public boolean test(Context context) {
        return context instanceof Activity;
    }
}
