/*
 * Function that reports, using Locale.equals, whether a given Locale equals the stored one; a null
 * argument throws, while a null stored locale gives false.
 */
package com.huawei.android.tips.common.utils;

import java.util.Locale;
import java.util.function.Function;

/**
 * 判断locale一致的方法类
 *
 */
public final class LocaleEqualsFunction implements Function<Locale, Boolean> {
    public final Locale locale;

    public LocaleEqualsFunction(Locale locale) {
        this.locale = locale;
    }

    @Override
    public Boolean apply(Locale arg) {
        return arg.equals(this.locale);
    }
}
