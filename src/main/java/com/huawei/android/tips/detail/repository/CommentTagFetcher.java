/*
 * Observable source that loads the comment tags for one function number in the currently
 * configured language, emits the list only when it has entries, and then completes.
 */
package com.huawei.android.tips.detail.repository;

import ability.install.AppUtils;

import com.huawei.android.tips.common.utils.AppConfig;
import com.huawei.android.tips.detail.db.dao.DetailDaoFactory;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public final class CommentTagFetcher implements ObservableOnSubscribe<List<CommentTagEntity>> {
    public final String funNum;

    public CommentTagFetcher(String str) {
        this.funNum = str;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<CommentTagEntity>> emitter) {
        String str = this.funNum;
        List<CommentTagEntity> commentTags = DetailDaoFactory.getInstance()
            .getCommentDao()
            .getCommentTags(str, AppConfig.getConfig().getLanguageTag());
        // An empty result gives a bare completion, so downstream sees no item at all instead of an
        // empty list; e.g. a language with no tags produces onComplete alone.
        if (!AppUtils.isCollectionEmpty(commentTags)) {
            emitter.onNext(commentTags);
        }
        emitter.onComplete();
    }
}
