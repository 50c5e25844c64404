/*
 * Single source that reads one comment state from the comment DAO for the given query info and
 * emits a state value in both the found and the not-found case.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.db.dao.DetailDaoFactory;
import com.huawei.android.tips.detail.db.entity.CommentStateEntity;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class CommentStateFetcher implements SingleOnSubscribe<CommentStateEntity> {
    public final CommentStateQueryInfo queryInfo;

    public CommentStateFetcher(CommentStateQueryInfo commentStateQueryInfo) {
        this.queryInfo = commentStateQueryInfo;
    }

    @Override
    public final void subscribe(SingleEmitter<CommentStateEntity> emitter) {
        CommentStateQueryInfo commentStateQueryInfo = this.queryInfo;
        // When the DAO's Optional is empty, a fresh entity built from the same query info is
        // emitted, so subscribers get a default state rather than an error; orElse builds that
        // default on every call.
        emitter.onSuccess((CommentStateEntity) DetailDaoFactory.getInstance()
                .getCommentDao()
                .getCommentState(commentStateQueryInfo)
                .orElse(new CommentStateEntity(commentStateQueryInfo)));
    }
}
