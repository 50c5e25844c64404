/*
 * Shared stateless function that reads the font scale factor from a Configuration and returns it
 * as a boxed Float.
 */
package com.huawei.android.tips.common.utils;

import android.content.res.Configuration;

import java.util.function.Function;

/**
 * 获取字体缩放比例的方法
 *
 */
public final class FontScaleFunction implements Function {
    public static final FontScaleFunction INSTANCE = new FontScaleFunction();

    private FontScaleFunction() {
    }

    @Override
    public Object apply(Object arg) {
        return ((Configuration) arg).fontScale;
    }
}
