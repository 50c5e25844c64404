/*
 * Stateless singleton Function that casts a ViewParent to ViewGroup. Any parent that is not a
 * ViewGroup makes apply throw ClassCastException, so filter with an instanceof check first.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 内联类
 */
public final class ViewGroupCaster implements java.util.function.Function {
    public static final ViewGroupCaster INSTANCE = new ViewGroupCaster();

    private ViewGroupCaster() {
    }

    public Object apply(final Object object) {
        ViewParent parent = (ViewParent) object;
        int code = TipsWebView.ReportingWebViewClient.DEFAULT_CODE;
        return ((ViewGroup) parent);
    }
}
