/*
 * Accepts comment tags whose type matches "like" through isEqualIgnoreCase. The entity must not be
 * null, since getTagType is called on it directly.
 */
package com.huawei.android.tips.detail.transform;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.function.Predicate;

public final class LikeTagFilter implements Predicate<CommentTagEntity> {
    public static final LikeTagFilter INSTANCE = new LikeTagFilter();

    private LikeTagFilter() {
    }

    @Override
    public boolean test(CommentTagEntity entity) {
        return ViewUtils.isEqualIgnoreCase(entity.getTagType(), "like");
    }
}
