/*
 * Consumer that sets one fixed function number on each comment tag it receives; FunNumApplier
 * creates one per list and runs it over every element.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.function.Consumer;

public final class FunNumConsumer implements Consumer<CommentTagEntity> {
    public final String funNum;

    public FunNumConsumer(String str) {
        this.funNum = str;
    }

    @Override
    public final void accept(CommentTagEntity commentTagEntity) {
        commentTagEntity.setFunNum(this.funNum);
    }
}
