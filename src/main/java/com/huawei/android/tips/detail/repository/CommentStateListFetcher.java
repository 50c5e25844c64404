/*
 * Single source that fetches the comment states for a list of query items in one DAO call and
 * emits that result.
 */
package com.huawei.android.tips.detail.repository;

import com.huawei.android.tips.detail.db.dao.DetailDaoFactory;
import com.huawei.android.tips.detail.db.entity.CommentStateEntity;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.List;

public final class CommentStateListFetcher implements SingleOnSubscribe<List<CommentStateEntity>> {
    public final List queryInfoList;

    public CommentStateListFetcher(List list) {
        this.queryInfoList = list;
    }

    @Override
    public final void subscribe(SingleEmitter<List<CommentStateEntity>> emitter) {
        List list = this.queryInfoList;
        // No filtering or defaulting happens here: the list returned by getCommentStateList
        // becomes the success value directly.
        emitter.onSuccess(DetailDaoFactory.getInstance().getCommentDao().getCommentStateList(list));
    }
}
