/*
 * Maps a GroupEntity to a CardGroupModel. A null entity yields a new empty model; otherwise
 * GroupToModelMapper recounts the cards and builds the model, so orElseGet means the result is
 * never null.
 */
package com.huawei.android.tips.common.card.load.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.model.CardGroupModel;

import java.util.Optional;
import java.util.function.Function;

/**
 * GroupEntity转CardGroupModel
 *
 */
public class GroupEntityToModelMapper implements Function<GroupEntity, CardGroupModel> {
    @Nullable
    @Override
    public CardGroupModel apply(@NonNull GroupEntity entity) {
        return Optional.ofNullable(entity).map(new GroupToModelMapper(entity)).orElseGet(CardGroupModel::new);
    }
}
