/*
 * Stamps each CommentTagEntity with one update time; saveTags applies it to a whole list so that
 * TagUpdateTimePredicate can later match the cached rows.
 */
package com.huawei.android.tips.detail.state;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.function.Consumer;

public final class SetUpdateTimeConsumer implements Consumer<CommentTagEntity> {
    public final long updateTime;

    @Override // java.util.function.Consumer
    public final void accept(CommentTagEntity commentTagEntity) {
        commentTagEntity.setUpdateTime(this.updateTime);
    }

    public SetUpdateTimeConsumer(long updateTime) {
        this.updateTime = updateTime;
    }
}
