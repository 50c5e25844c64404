package com.huawei.android.tips.detail.ui;

import android.widget.TextView;

import java.util.Locale;
import java.util.function.Consumer;

/**
 * A consumer formats the number using specified locale, then sets the formatted
 * number as text of the target view.
 *
 */
public final class LocalizedNumberTextSetter implements Consumer<TextView> {
    /**
     * Locale used in formatting numbers.
     */
    public final Locale locale;

    /**
     * The number to be formatted.
     */
    public final int number;

    /**
     * Constructor to create the setter.
     *
     * @param locale The locale to be used in formatting numbers.
     * @param number The number to format.
     */
    public LocalizedNumberTextSetter(Locale locale, int number) {
        this.locale = locale;
        this.number = number;
    }

    /**
     * %d takes the locale's digits but adds no grouping separators, so 12345 never becomes 12,345
     * in any locale.
     */
    @Override
    public void accept(TextView textView) {
        textView.setText(String.format(locale, "%d", number));
    }
}
