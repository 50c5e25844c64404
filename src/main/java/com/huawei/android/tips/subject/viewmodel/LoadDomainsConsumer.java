package com.huawei.android.tips.subject.viewmodel;

import com.huawei.android.tips.base.log.Logger;

import io.reactivex.rxjava3.core.m;

/**
 * Action of load domains success.
 */
public final class LoadDomainsConsumer implements d.a.a.b.d_2 {

    public final m emitter;

    public LoadDomainsConsumer(m emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object subjectsRespBean) {
        Logger.info("loadSubjectDomains from remote success");
        // Emits one value and then completes, so each call ends the stream.
        emitter.onNext(subjectsRespBean);
        emitter.onComplete();
    }
}
