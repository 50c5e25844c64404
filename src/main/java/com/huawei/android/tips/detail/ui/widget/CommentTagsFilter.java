/*
 * Singleton predicate over a CommentTagsAdapter that is true when no tag is checked. It inverts
 * hasCheckedTag, so a filter keeps only adapters with nothing selected.
 */
package com.huawei.android.tips.detail.ui.widget;

import com.huawei.android.tips.detail.adapter.CommentTagsAdapter;

import java.util.function.Predicate;

/**
 * CommentTagsFilter
 *
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class CommentTagsFilter implements Predicate<CommentTagsAdapter> {
    /**
     * instance
     */
    public static final CommentTagsFilter INSTANCE = new CommentTagsFilter();

    private CommentTagsFilter() {
    }

    @Override
    public boolean test(CommentTagsAdapter commentTagsAdapter) {
        // Negation: any checked tag gives false, none gives true.
        return !commentTagsAdapter.hasCheckedTag();
    }
}
