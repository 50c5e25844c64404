/*
 * Completable source that removes a like for the comment state named by the query info. It
 * completes when the DAO's unLike reports more than zero rows and errors otherwise.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.db.dao.DetailDaoFactory;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class CommentUnlikeAction implements CompletableOnSubscribe {
    public final CommentStateQueryInfo queryInfo;

    public CommentUnlikeAction(CommentStateQueryInfo commentStateQueryInfo) {
        this.queryInfo = commentStateQueryInfo;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // A count of 0 means nothing changed and is reported as an "unlike failed" error.
        if (DetailDaoFactory.getInstance().getCommentDao().unLike(this.queryInfo) > 0) {
            emitter.onComplete();
        } else {
            emitter.onError(new Throwable("unlike failed"));
        }
    }
}
