/*
 * Completable source that clears stored comment data through the comment DAO's otaClear call and
 * then completes; one shared instance serves every subscription because it holds no state.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.db.dao.DetailDaoFactory;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * 描述：评论ota
 */
public final class CommentOtaClearAction implements CompletableOnSubscribe {
    public static final CommentOtaClearAction INSTANCE = new CommentOtaClearAction();

    private CommentOtaClearAction() {
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        DetailDaoFactory.getInstance().getCommentDao().otaClear();
        // Completion is signalled only after otaClear returns, so a subscriber never sees
        // completion before the clear has run.
        emitter.onComplete();
    }
}
