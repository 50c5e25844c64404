/*
 * Per-card action applied to the cards deleted during a cloud group sync. For each card it clears
 * the HTML cache entry keyed by that card's funNum and leaves the card object untouched.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.response.HtmlCacheManager;

import java.util.function.Consumer;

/**
 * 由delCardEntities调用,通过重写accept方法清除卡片funNum对应的缓存
 *
 */
public final class CardFunNumRecorder implements Consumer<CardEntity> {
    public static final CardFunNumRecorder INSTANCE = new CardFunNumRecorder();

    private CardFunNumRecorder() {}

    @Override
    public void accept(CardEntity cardEntity) {
        HtmlCacheManager.getInstance().clearCache(cardEntity.getFunNum());
    }
}
