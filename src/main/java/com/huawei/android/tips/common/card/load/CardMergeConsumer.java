/*
 * For each new card, finds the stored card with the same fun number and copies the new card's new
 * flag onto it. If the publish times differ, the new card is also added to the wrapper's update
 * list.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.wrapper.LoadCloudGroupResultWrapper;

import java.util.List;
import java.util.function.Consumer;

/**
 * Copies the new flag onto the matching card and collects the cards whose publish time changed
 *
 */
public final class CardMergeConsumer implements Consumer<CardEntity> {
    public final CardGroupRepository repository;
    public final List<CardEntity> cardEntities;
    public final LoadCloudGroupResultWrapper wrapper;

    public CardMergeConsumer(CardGroupRepository repository, List<CardEntity> cardEntities,
            LoadCloudGroupResultWrapper wrapper) {
        this.repository = repository;
        this.cardEntities = cardEntities;
        this.wrapper = wrapper;
    }

    @Override
    public void accept(CardEntity newCard) {
        // Because of the break, only the first stored card with a matching fun number is touched;
        // a new card with no match changes nothing.
        for (CardEntity oldCard : cardEntities) {
            if (!ViewUtils.isContentEqual(newCard.getFunNum(), oldCard.getFunNum())) {
                continue;
            }
            oldCard.setIsNew(newCard.getIsNew());
            // The flag is copied whether or not the times differ; a differing time adds the new
            // card, not the stored one, to the update list.
            if (newCard.getPublishTime() != oldCard.getPublishTime()) {
                wrapper.getUpdateCardEntities().add(newCard);
            }
            break;
        }
    }
}
