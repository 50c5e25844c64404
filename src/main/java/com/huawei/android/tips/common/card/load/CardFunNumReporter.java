/*
 * Clears the HtmlCacheManager cache entry for a card, keyed by the card's fun number. One shared,
 * stateless instance serves as a java.util.function.Consumer of CardEntity.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.response.HtmlCacheManager;

import java.util.function.Consumer;

public final class CardFunNumReporter implements Consumer<CardEntity> {
    public static final CardFunNumReporter INSTANCE = new CardFunNumReporter();

    private CardFunNumReporter() {
    }

    @Override
    public void accept(CardEntity entity) {
        HtmlCacheManager.getInstance().clearCache(entity.getFunNum());
    }
}
