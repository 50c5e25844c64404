/*
 * Predicate that passes only view parents that are ViewGroup instances, guarding a following cast
 * such as ViewParentCaster.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.function.Predicate;

/**
 * 判断是否为ViewGroup类型
 */
public final class IsViewGroupParentPredicate implements Predicate<ViewParent> {
    /**
     * 实例
     */
    public static final IsViewGroupParentPredicate INSTANCE = new IsViewGroupParentPredicate();

    private IsViewGroupParentPredicate() {
    }

    @Override
    public boolean test(ViewParent viewParent) {
        // A null parent gives false.
        return viewParent instanceof ViewGroup;
    }
}
