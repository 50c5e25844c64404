/*
 * Counts the card groups in a list whose new-card count is positive and returns the count boxed as
 * a Long. For groups with 0, 3 and 1 new cards, it returns 2.
 */
package com.huawei.android.tips.home.ui;

import java.util.List;
import java.util.function.Function;

/**
 * NewCardCountFunction
 *
 */
public final class NewCardCountFunction implements Function {
    /** 静态常量 */
    public static final NewCardCountFunction INSTANCE = new NewCardCountFunction();

    private NewCardCountFunction() {
    }

    @Override
    public final Object apply(final Object cardGroupList) {
        final long count = ((List) cardGroupList).stream().filter(HasNewCardFilter.INSTANCE).count();
        return Long.valueOf(count);
    }
}
