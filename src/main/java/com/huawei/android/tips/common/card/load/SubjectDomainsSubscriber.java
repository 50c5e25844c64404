/*
 * ObservableOnSubscribe singleton that reads every stored subject domain from the subject DAO and
 * emits the result to the subscriber.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.dao.DaoManager;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 从本地数据库读取专题的domain
 *
 */
public final class SubjectDomainsSubscriber implements ObservableOnSubscribe {
    public static final SubjectDomainsSubscriber INSTANCE = new SubjectDomainsSubscriber();



    private SubjectDomainsSubscriber() {}

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // One value is emitted and the stream is never completed, so subscribers waiting for
        // completion keep waiting.
        emitter.onNext(DaoManager.getInstance().getSubjectDao().getSubjectDomains());
    }
}
