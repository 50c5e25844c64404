/*
 * Delivers one locale change, old locale first and then new, to a BaseFragment's onLocaleChanged.
 * Both locales are captured at construction, so a single instance can be applied to several
 * fragments and each of them receives the same pair.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.common.ui.BaseFragment;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * LocaleChangeConsumer
 *
 */
public final class LocaleChangeConsumer implements Consumer {
    public final Locale oldLocale;

    public final Locale newLocale;

    /**
     * @param oldLocale originalLocale
     * @param newLocale resultLocale
     */
    public LocaleChangeConsumer(final Locale oldLocale, final Locale newLocale) {
        this.oldLocale = oldLocale;
        this.newLocale = newLocale;
    }

    @Override
    public final void accept(final Object baseFragment) {
        ((BaseFragment) baseFragment).onLocaleChanged(this.oldLocale, this.newLocale);
    }
}
