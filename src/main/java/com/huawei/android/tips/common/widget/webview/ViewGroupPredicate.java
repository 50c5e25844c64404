/*
 * Stateless singleton Predicate that returns true only when the given ViewParent is a ViewGroup.
 * Null yields false, while a non-ViewParent argument throws ClassCastException.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 内联类
 */
public final class ViewGroupPredicate implements java.util.function.Predicate {
    public static final ViewGroupPredicate INSTANCE = new ViewGroupPredicate();

    private ViewGroupPredicate() {
    }

    public boolean test(final Object object) {
        ViewParent parent = (ViewParent) object;
        int code = TipsWebView.ReportingWebViewClient.DEFAULT_CODE;
        return (parent instanceof ViewGroup);
    }
}
