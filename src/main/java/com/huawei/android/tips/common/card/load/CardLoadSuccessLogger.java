/*
 * Logs one line each time a card list arrives, whatever its size and even when it is empty; the
 * list content is never read, and the shared instance holds no state.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.common.data.entity.CardEntity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Print Card List Loading Completion Categories
 *
 */
public final class CardLoadSuccessLogger implements Consumer<List<CardEntity>> {
    public static final CardLoadSuccessLogger INSTANCE = new CardLoadSuccessLogger();

    private CardLoadSuccessLogger() {
    }

    @Override
    public void accept(List<CardEntity> cardEntities) {
        Logger.info("load card success.");
    }
}
