/*
 * Writes the given subject response under its category to the database when subscribed, then emits
 * true and completes; if the write throws, RxJava's create operator reports an error and true is
 * never emitted.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.common.data.dao.DaoManager;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Saves the subject list to the database
 *
 */
public final class SubjectsSaveSource implements ObservableOnSubscribe<Boolean> {
    public final SubjectsRespBean subjects;
    public final String category;

    public SubjectsSaveSource(SubjectsRespBean subjects, String category) {
        this.subjects = subjects;
        this.category = category;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        DaoManager.getInstance().getSubjectDao().setSubjectsToDb(subjects, category);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
