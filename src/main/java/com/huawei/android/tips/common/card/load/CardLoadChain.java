/*
 * Finds the group for a card id by chaining a database lookup to repository steps. CardGroupSource
 * emits the stored groups, locateGroupByFunNum picks one, and emitOrLoadCloud either sends it to
 * the outer emitter or loads from the cloud; errors go to fallbackToCloudOnError.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.GroupEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.Optional;

/**
 * A chain of responsibility implementation class that loads cards
 *
 */
public final class CardLoadChain implements ObservableOnSubscribe<Optional<GroupEntity>> {
    public final CardGroupRepository repository;
    public final String cardId;

    public CardLoadChain(CardGroupRepository repository, String cardId) {
        this.repository = repository;
        this.cardId = cardId;
    }

    @Override
    public void subscribe(ObservableEmitter<Optional<GroupEntity>> emitter) {
        // The inner stream is subscribed right here, and its result reaches the outer emitter only
        // through the repository calls. onErrorComplete ends the inner stream quietly after
        // fallbackToCloudOnError has seen the error.
        new ObservableCreate<>(new CardGroupSource(cardId))
                .map(groups -> repository.locateGroupByFunNum(cardId, groups))
                .doOnNext(groupOptional -> repository.emitOrLoadCloud(emitter, cardId, groupOptional))
                .doOnError(throwable -> repository.fallbackToCloudOnError(cardId, emitter, throwable))
                .onErrorComplete().subscribe();
    }
}
