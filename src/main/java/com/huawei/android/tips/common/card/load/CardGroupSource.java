/*
 * Looks up one card by id in the database, emits a list holding that card's group, and completes.
 * The list always has zero or one element, so callers test it for emptiness rather than null.
 */
package com.huawei.android.tips.common.card.load;

import ability.install.AppUtils;

import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;
import java.util.Optional;

/**
 * Emits the group of a card from the database, or an empty list when there is none
 *
 */
public final class CardGroupSource implements ObservableOnSubscribe<List<GroupEntity>> {
    public final String cardId;

    public CardGroupSource(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public void subscribe(ObservableEmitter<List<GroupEntity>> emitter) {
        // The lookup gives an empty Optional both when the card is missing and when getGroupEntity
        // returns null, because Optional.map turns a null result into empty.
        Optional<GroupEntity> groupOptional = DaoManager.getInstance()
                .getGroupCardDao()
                .getCard(cardId)
                .map(CardEntity::getGroupEntity);

        if (groupOptional.isPresent()) {
            List<GroupEntity> newArrayList = AppUtils.newArrayList();
            newArrayList.add(groupOptional.get());
            emitter.onNext(newArrayList);
            emitter.onComplete();
        } else {
            // A card with no stored group still completes normally, with an empty list rather than
            // an error.
            emitter.onNext(AppUtils.newArrayList());
            emitter.onComplete();
        }
    }
}
