/*
 * Function that casts a ViewParent to ViewGroup, meant to follow a ViewGroup instanceof filter
 * such as IsViewGroupParentPredicate or ViewParentGroupPredicate.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.function.Function;

/**
 * 转换父类视图为ViewGroup
 */
public final class ViewParentCaster implements Function<ViewParent, ViewGroup> {
    /**
     * 实例
     */
    public static final ViewParentCaster INSTANCE = new ViewParentCaster();

    private ViewParentCaster() {
    }

    @Override
    public ViewGroup apply(ViewParent viewParent) {
        // Other parent types throw ClassCastException.
        return (ViewGroup) viewParent;
    }
}
