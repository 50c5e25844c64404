/*
 * Consumer that writes the captured integer into a TextView using %d under the captured locale, so
 * the digits follow that locale's digit symbols rather than the default locale's.
 */
package com.huawei.android.tips.detail.ui;

import android.widget.TextView;

import java.util.Locale;
import java.util.function.Consumer;

public final class LocaleNumberFormatter implements Consumer {
    public final Locale locale;
    public final int number;

    public LocaleNumberFormatter(Locale locale, int number) {
        this.locale = locale;
        this.number = number;
    }

    @Override
    public final void accept(Object obj) {
        ((TextView) obj).setText(String.format(this.locale, "%d", Integer.valueOf(this.number)));
    }
}
