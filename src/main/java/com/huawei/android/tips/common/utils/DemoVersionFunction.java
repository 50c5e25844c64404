/*
 * Shared stateless function that reads the "DemoVersion" secure setting through the given
 * Context's content resolver and returns it as a string, or null when the setting is absent.
 */
package com.huawei.android.tips.common.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.function.Function;

/**
 * demo的方法类
 *
 */
public final class DemoVersionFunction implements Function {
    public static final DemoVersionFunction INSTANCE = new DemoVersionFunction();

    private DemoVersionFunction() {
    }

    @Override
    public Object apply(Object arg) {
        return Settings.Secure.getString(((Context) arg).getContentResolver(), "DemoVersion");
    }
}
