/*
 * Function that casts a Context to BaseActivity, meant to follow an instanceof filter such as
 * IsBaseActivityPredicate in an Optional chain.
 */
package com.huawei.android.tips.common.widget.webview;

import android.content.Context;

import com.huawei.android.tips.common.ui.BaseActivity;

import java.util.function.Function;

/**
 * 转换为BaseActivity类
 */
public final class BaseActivityCaster implements Function<Context, BaseActivity> {
    /**
     * 实例
     */
    public static final BaseActivityCaster INSTANCE = new BaseActivityCaster();

    private BaseActivityCaster() {
    }

    @Override
    public BaseActivity apply(Context context) {
        // Throws ClassCastException for any other Context.
        return (BaseActivity) context;
    }
}
