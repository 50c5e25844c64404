/*
 * RxJava mapping function that stamps one function number onto every comment tag in a list.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class FunNumApplier implements Function<List<CommentTagEntity>, List<CommentTagEntity>> {
    public final String funNum;

    public FunNumApplier(String str) {
        this.funNum = str;
    }

    @Override
    public final List<CommentTagEntity> apply(List<CommentTagEntity> list) {
        // Tags are changed in place, and the same list object is returned to the caller.
        list.forEach(new FunNumConsumer(this.funNum));
        return list;
    }
}
