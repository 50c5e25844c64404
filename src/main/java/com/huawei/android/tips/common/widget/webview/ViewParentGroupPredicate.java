/*
 * Predicate that passes only ViewParent values that are ViewGroup instances, so a following cast
 * such as ViewParentCaster is guarded.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.function.Predicate;

/**
 * 判断父视图是否为ViewGroup类
 */
public final class ViewParentGroupPredicate implements Predicate<ViewParent> {
    /**
     * 实例
     */
    public static final ViewParentGroupPredicate INSTANCE = new ViewParentGroupPredicate();

    private ViewParentGroupPredicate() {
    }

    @Override
    public boolean test(ViewParent viewParent) {
        // A null parent, as a view with no parent returns, gives false.
        return viewParent instanceof ViewGroup;
    }
}
