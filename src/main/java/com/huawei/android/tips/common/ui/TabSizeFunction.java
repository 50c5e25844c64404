/*
 * Maps any index activity to the one static tab size shared by BaseIndexActivity; the argument is
 * ignored, so every activity yields the same value.
 */
package com.huawei.android.tips.common.ui;

import android.util.Size;

import java.util.function.Function;

/**
 * 获取底部页签尺寸
 */
public final class TabSizeFunction implements Function<BaseIndexActivity<?>, Size> {
    public static final TabSizeFunction INSTANCE = new TabSizeFunction();

    private TabSizeFunction() {
    }

    @Override
    public Size apply(BaseIndexActivity<?> baseIndexActivity) {
        return BaseIndexActivity.tabSize;
    }
}
