/*
 * Reads the cards of the given group id from the group-card DAO on each subscription, emits that
 * list as the only value, and completes.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.dao.DaoManager;
import com.huawei.android.tips.common.data.entity.CardEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

/**
 * Loads the cards of a group from the database
 *
 */
public final class CardListSource implements ObservableOnSubscribe<List<CardEntity>> {
    public final String cardGroupId;

    public CardListSource(String groupId) {
        cardGroupId = groupId;
    }

    @Override
    public void subscribe(ObservableEmitter<List<CardEntity>> dataEmitter) {
        // The list is emitted exactly as the DAO returns it, with no filtering or empty check.
        List<CardEntity> cards = DaoManager.getInstance().getGroupCardDao().getCards(cardGroupId);
        dataEmitter.onNext(cards);
        dataEmitter.onComplete();
    }
}
