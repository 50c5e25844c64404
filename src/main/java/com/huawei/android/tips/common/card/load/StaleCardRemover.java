/*
 * Per-card action in a cloud sync. A stored card whose funNum is absent from the cloud's set is
 * recorded in the wrapper's deleted list and removed from the database.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.wrapper.LoadCloudGroupResultWrapper;

import java.util.Set;
import java.util.function.Consumer;

/**
 * 删除云端已不存在的本地卡片,并记录到wrapper中
 *
 */
public final class StaleCardRemover implements Consumer<CardEntity> {
    public final Set<String> keepFunNums;
    public final LoadCloudGroupResultWrapper wrapper;

    public StaleCardRemover(Set<String> keepFunNums, LoadCloudGroupResultWrapper wrapper) {
        this.keepFunNums = keepFunNums;
        this.wrapper = wrapper;
    }

    @Override
    public void accept(CardEntity cardEntity) {
        // Null cards are skipped, and a card with a null funNum is deleted unless the set contains
        // null.
        if (cardEntity != null && !keepFunNums.contains(cardEntity.getFunNum())) {
            wrapper.getDelCardEntities().add(cardEntity);
            // The card is recorded before it is deleted, so the wrapper still holds the object for
            // the later HTML cache clearing.
            cardEntity.delete();
        }
    }
}
