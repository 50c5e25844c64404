/*
 * Consumer that forwards a remote subjects response to the emitter it wraps and then ends that
 * stream.
 */
package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Action of load domains success.
 */
public final class LoadDomainsConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final ObservableEmitter emitter;

    public LoadDomainsConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object subjectsRespBean) {
        Logger.info("loadSubjectDomains from remote success");
        emitter.onNext(subjectsRespBean);
        // Completing right after onNext makes this response the only item the stream delivers.
        emitter.onComplete();
    }
}
