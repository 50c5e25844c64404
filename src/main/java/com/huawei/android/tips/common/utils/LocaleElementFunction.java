/*
 * Shared stateless function that returns the entry at index 0 of a LocaleList, which is the
 * highest-priority locale.
 */
package com.huawei.android.tips.common.utils;

import android.os.LocaleList;

import java.util.Locale;

import java.util.function.Function;

/**
 * 获取语言列表第一项
 *
 */
public final class LocaleElementFunction implements Function<LocaleList, Locale> {
    public static final LocaleElementFunction INSTANCE = new LocaleElementFunction();

    private LocaleElementFunction() {
    }

    @Override
    public Locale apply(LocaleList arg) {
        return arg.get(0);
    }
}
