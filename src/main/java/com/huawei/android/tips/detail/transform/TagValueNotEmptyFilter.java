/*
 * Accepts tags whose value is neither blank nor null. CommentTagListMapper applies it to like tags
 * after dropping nulls, since the entity is dereferenced here.
 */
package com.huawei.android.tips.detail.transform;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.function.Predicate;

public final class TagValueNotEmptyFilter implements Predicate<CommentTagEntity> {
    public static final TagValueNotEmptyFilter INSTANCE = new TagValueNotEmptyFilter();

    private TagValueNotEmptyFilter() {
    }

    @Override
    public boolean test(CommentTagEntity entity) {
        return !ViewUtils.isBlankOrNullString(entity.getTagValue());
    }
}
