package com.huawei.android.tips.detail.ui;

import com.huawei.uikit.hwcolumnsystem.widget.HwColumnSystem;

import java.util.function.Function;

/**
 * A function translates given {@link HwColumnSystem} to a horizontal offset made of
 * margin, column width and gutter.
 *
 */
public final class ColumnGutterFunction implements Function<HwColumnSystem, Integer> {
    /**
     * Value returned when the total column count is neither 8 nor 12.
     */
    public final int fallbackValue;

    /**
     * Constructor to create the function.
     *
     * @param fallbackValue Value returned when the total column count is neither 8 nor 12.
     */
    public ColumnGutterFunction(int fallbackValue) {
        this.fallbackValue = fallbackValue;
    }

    @Override
    public Integer apply(HwColumnSystem columnSystem) {
        // Eight columns offset by one column, twelve by two; any other count, four included,
        // returns fallbackValue.
        int totalColumnCount = columnSystem.getTotalColumnCount();
        if (totalColumnCount == 8) {
            // Column width is truncated: margin 24, width 40.7, gutter 12 gives 24 + 40 + 12 = 76.
            return columnSystem.getMargin() + (int) columnSystem.getSingleColumnWidth() + columnSystem.getGutter();
        }
        if (totalColumnCount == 12) {
            return columnSystem.getMargin() + (int) columnSystem.getColumnWidth(2) + columnSystem.getGutter();
        }
        return fallbackValue;
    }
}
