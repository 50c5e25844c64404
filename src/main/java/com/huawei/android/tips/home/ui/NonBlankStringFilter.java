/*
 * Tests the captured text rather than the argument. Every call gives the same answer: true when
 * the text is neither null nor blank.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Predicate;

/**
 * NonBlankStringFilter
 *
 */
public final class NonBlankStringFilter implements Predicate {
    public final String text;

    /**
     * @param text 图片的描述
     */
    public NonBlankStringFilter(final String text) {
        this.text = text;
    }

    @Override
    public final boolean test(final Object imageView) {
        return !ViewUtils.isBlankOrNullString(this.text);
    }
}
