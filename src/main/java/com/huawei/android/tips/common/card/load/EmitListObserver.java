/*
 * Consumer that relays one list to an outer ObservableEmitter and then completes it.
 * GroupLoadSubscriber uses it to bridge loadGroups into its own stream.
 */
package com.huawei.android.tips.common.card.load;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 发射list对象
 *
 */
public final class EmitListObserver implements Consumer<List> {
    public final ObservableEmitter emitter;

    public EmitListObserver(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(List list) {
        emitter.onNext(list);
        // Completing right after the first list means any later list sent through this emitter is
        // not delivered downstream.
        emitter.onComplete();
    }
}
