/*
 * Function that casts a Context to BaseActivity; WebViewActivityAttacher maps with it after
 * filtering through IsBaseActivityContext.
 */
package com.huawei.android.tips.common.widget.webview;

import android.content.Context;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Function;

/**
 * 转换类型为BaseActivity
 */
public final class BaseActivityContextCaster implements Function<Context, BaseActivity> {
    /**
     * 实例
     */
    public static final BaseActivityContextCaster INSTANCE = new BaseActivityContextCaster();

    private BaseActivityContextCaster() {
    }

    @Override
    public BaseActivity apply(Context context) {
        // A Context that is not a BaseActivity throws ClassCastException, so the filter must run
        // first.
        return (BaseActivity) context;
    }
}
