/*
 * Shared stateless function that maps a LocaleList to its first locale, the user's top language
 * preference.
 */
package com.huawei.android.tips.common.utils;

import android.os.LocaleList;

import java.util.Locale;

import java.util.function.Function;

/**
 * 获取语言列表第一项的方法
 *
 */
public final class LocaleListFirstFunction implements Function<LocaleList, Locale> {
    public static final LocaleListFirstFunction INSTANCE = new LocaleListFirstFunction();

    private LocaleListFirstFunction() {
    }

    @Override
    public Locale apply(LocaleList arg) {
        return arg.get(0);
    }
}
