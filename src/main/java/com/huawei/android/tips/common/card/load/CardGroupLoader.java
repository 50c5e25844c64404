/*
 * Turns a group load into an Observable: on subscription it loads all groups, picks the one
 * matching groupId, and lets the repository either emit that group or fall back to local data.
 */
package com.huawei.android.tips.common.card.load;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Optional;

/**
 * 卡片分组加载器
 *
 */
public final class CardGroupLoader implements ObservableOnSubscribe {
    public final CardGroupRepository repository;

    public final String groupId;

    public CardGroupLoader(CardGroupRepository repository, String groupId) {
        this.repository = repository;
        this.groupId = groupId;
    }

    @Override
    public void subscribe(ObservableEmitter downStream) {
        // Errors are handed to fallbackToLocal together with the downstream emitter, and
        // onErrorComplete then ends this inner chain quietly, so the outer stream receives only
        // what the repository emits.
        repository.loadGroups()
                .map(groups -> repository.findGroupByFunNum(groupId, groups))
                .doOnNext(local -> repository.emitOrLoadLocal(downStream, groupId, (Optional) local))
                .doOnError(error -> repository.fallbackToLocal(groupId, downStream, error)).onErrorComplete().subscribe();
    }
}
