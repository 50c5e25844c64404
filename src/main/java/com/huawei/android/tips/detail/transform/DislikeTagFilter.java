/*
 * Accepts comment tags whose type matches "dislike" through isEqualIgnoreCase. The entity must not
 * be null, since getTagType is called on it directly.
 */
package com.huawei.android.tips.detail.transform;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.function.Predicate;

public final class DislikeTagFilter implements Predicate<CommentTagEntity> {
    public static final DislikeTagFilter INSTANCE = new DislikeTagFilter();

    private DislikeTagFilter() {
    }

    @Override
    public boolean test(CommentTagEntity entity) {
        return ViewUtils.isEqualIgnoreCase(entity.getTagType(), "dislike");
    }
}
