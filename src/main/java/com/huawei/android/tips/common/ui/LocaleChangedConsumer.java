package com.huawei.android.tips.common.ui;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * Update `BaseFragment` `Locale` configuration
 *
 */
public final class LocaleChangedConsumer implements Consumer<BaseFragment> {

    private final Locale oldLocale;

    private final Locale newLocale;

    /**
     * Constructor for `LocaleChangedConsumer`
     *
     * @param oldLocale `Locale` instance before locale change
     * @param newLocale `Locale` instance after locale change
     */
    public LocaleChangedConsumer(Locale oldLocale, Locale newLocale) {
        this.oldLocale = oldLocale;
        this.newLocale = newLocale;
    }

    /**
     * Inject `Locale` information to `BaseFragment` instance
     *
     * @param fragment `BaseFragment` instance to inject the `Locale` information
     */
    @Override
    public void accept(BaseFragment fragment) {
        // Both locales are captured once, so every fragment in a stream sees the same pair, passed
        // as old first, then new.
        fragment.onLocaleChanged(oldLocale, newLocale);
    }
}
