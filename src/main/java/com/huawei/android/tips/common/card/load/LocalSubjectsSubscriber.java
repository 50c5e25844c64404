/*
 * ObservableOnSubscribe that reads the subjects stored for the domain given at construction and
 * emits them to the subscriber.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.dao.DaoManager;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 从本地数据库读取指定domain的专题
 *
 */
public final class LocalSubjectsSubscriber implements ObservableOnSubscribe {
    public final String subjectDomain;

    public LocalSubjectsSubscriber(String subjectDomain) {
        this.subjectDomain = subjectDomain;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        String resultDomain = subjectDomain;
        // One value is emitted and onComplete is never called, so the stream stays open after the
        // subjects arrive.
        emitter.onNext(DaoManager.getInstance().getSubjectDao().getSubjects(resultDomain));
    }
}
