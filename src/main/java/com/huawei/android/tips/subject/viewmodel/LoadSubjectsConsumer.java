/*
 * Consumer that forwards each remote subjects response to the wrapped emitter without completing
 * it, so the stream stays open after each value.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Action of load subjects success.
 */
public final class LoadSubjectsConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final ObservableEmitter emitter;

    public LoadSubjectsConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object subjectsRespBean) {
        Logger.info("loadSubjects from remote success");
        emitter.onNext(subjectsRespBean);
    }
}
