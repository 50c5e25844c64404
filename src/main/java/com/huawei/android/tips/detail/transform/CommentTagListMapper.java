/*
 * Splits a list of comment tags into like and dislike groups inside one CommentModel, dropping
 * null tags and tags whose value is blank.
 */
package com.huawei.android.tips.detail.transform;

import ability.install.AppUtils;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;
import com.huawei.android.tips.detail.model.CommentModel;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CommentTagListMapper implements io.reactivex.rxjava3.functions.Function {
    @Override
    public Object apply(Object o) throws Throwable {
        // Unchecked cast, so the input must be a List of CommentTagEntity or a ClassCastException
        // is thrown. A null or empty list returns a model whose tag lists were never set.
        List<CommentTagEntity> tags = (List<CommentTagEntity>) o;
        CommentModel model = new CommentModel();
        if (!AppUtils.isCollectionEmpty(tags)) {
            // Example: tags like "Fast", dislike "" and dislike "Slow" give like [Fast] and unlike
            // [Slow].
            List<CommentTagEntity> likeTags = tags.stream()
                    .filter(Objects::nonNull)
                    .filter(LikeTagFilter.INSTANCE)
                    .filter(TagValueNotEmptyFilter.INSTANCE)
                    .collect(Collectors.toList());
            List<CommentTagEntity> unlikeTags = tags.stream()
                    .filter(Objects::nonNull)
                    .filter(DislikeTagFilter.INSTANCE)
                    .filter(TagValueNotEmptyCopyFilter.INSTANCE)
                    .collect(Collectors.toList());
            model.setLikeTags(likeTags);
            model.setUnlikeTags(unlikeTags);
        }
        return model;
    }
}
