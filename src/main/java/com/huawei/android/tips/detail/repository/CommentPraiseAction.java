/*
 * Completable source that records a praise for the comment state named by the query info. It
 * completes when the DAO reports at least one affected row and errors otherwise.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.db.dao.DetailDaoFactory;
import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class CommentPraiseAction implements CompletableOnSubscribe {
    public final CommentStateQueryInfo queryInfo;

    public CommentPraiseAction(CommentStateQueryInfo commentStateQueryInfo) {
        this.queryInfo = commentStateQueryInfo;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // A count of zero or below, e.g. 0 when no row matched, is reported as a "praise failed"
        // error.
        if (DetailDaoFactory.getInstance().getCommentDao().praise(this.queryInfo) <= 0) {
            emitter.onError(new Throwable("praise failed"));
        } else {
            emitter.onComplete();
        }
    }
}
