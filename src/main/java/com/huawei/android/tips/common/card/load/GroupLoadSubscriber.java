/*
 * ObservableOnSubscribe that bridges CardGroupRepository.loadGroups into a new stream. The first
 * group list is relayed and completes the stream, and errors are passed to the emitter.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.GroupEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

/**
 * 卡片分组加载,返回分组列表给观察者
 *
 */
public final class GroupLoadSubscriber implements ObservableOnSubscribe<List<GroupEntity>> {
    public final CardGroupRepository repository;

    public GroupLoadSubscriber(CardGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<List<GroupEntity>> emitter) {
        // onErrorComplete ends the inner chain after the error has been forwarded, so the
        // handler-less subscribe() does not report it a second time as unhandled.
        repository.loadGroups()
                .doOnNext(new EmitListObserver(emitter))
                .doOnError(emitter::onError)
                .onErrorComplete()
                .subscribe();
    }
}
