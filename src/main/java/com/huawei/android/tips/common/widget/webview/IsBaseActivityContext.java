/*
 * Predicate that passes only BaseActivity contexts; WebViewActivityAttacher uses it to guard the
 * BaseActivityContextCaster cast.
 */
package com.huawei.android.tips.common.widget.webview;

import android.content.Context;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Predicate;

/**
 * 判断是否为基类的Activity
 */
public final class IsBaseActivityContext implements Predicate<Context> {
    /**
     * 实例
     */
    public static final IsBaseActivityContext INSTANCE = new IsBaseActivityContext();

    private IsBaseActivityContext() {
    }

    @Override
    public boolean test(Context context) {
        // instanceof is false for null, so a null context is rejected instead of throwing.
        return context instanceof BaseActivity;
    }
}
