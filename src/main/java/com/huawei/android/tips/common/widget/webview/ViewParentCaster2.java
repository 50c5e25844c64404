/*
 * Stateless singleton Function that casts a ViewParent to ViewGroup with no check. A non-ViewGroup
 * parent throws ClassCastException, while null passes through as null.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 内联类
 */
public final class ViewParentCaster2 implements java.util.function.Function {
    public static final ViewParentCaster2 INSTANCE = new ViewParentCaster2();

    private ViewParentCaster2() {
    }

    public Object apply(final Object object) {
        ViewParent parent = (ViewParent) object;
        return ((ViewGroup) parent);
    }
}
