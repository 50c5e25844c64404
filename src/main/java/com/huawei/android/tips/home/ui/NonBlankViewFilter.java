/*
 * Same test as NonBlankStringFilter. The result depends only on whether the captured text is
 * non-null and non-blank; the argument passed to test is ignored.
 */
package com.huawei.android.tips.home.ui;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.function.Predicate;

/**
 * NonBlankViewFilter
 *
 */
public final class NonBlankViewFilter implements Predicate {
    public final String text;

    /**
     * @param text 图片的描述
     */
    public NonBlankViewFilter(final String text) {
        this.text = text;
    }

    @Override
    public final boolean test(final Object imageView) {
        return !ViewUtils.isBlankOrNullString(this.text);
    }
}
