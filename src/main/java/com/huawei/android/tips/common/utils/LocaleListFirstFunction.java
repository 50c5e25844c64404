package com.huawei.android.tips.common.utils;

import android.os.LocaleList;

import java.util.function.Function;

/**
 * 获取语言列表第一项的方法
 *
 */
public final class LocaleListFirstFunction implements Function {
    public static final LocaleListFirstFunction INSTANCE = new LocaleListFirstFunction();

    private LocaleListFirstFunction() {
    }

    @Override
    public Object apply(Object arg) {
        // Takes the first locale, which is the user's top preference. An empty list yields null.
        return ((LocaleList) arg).get(0);
    }
}
