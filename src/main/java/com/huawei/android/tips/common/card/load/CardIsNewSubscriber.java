/*
 * ObservableOnSubscribe that runs once per subscription. It looks up a stored card by the funNum
 * given at construction, clears its new flag, and emits one Boolean before completing.
 */
package com.huawei.android.tips.common.card.load;

import com.huawei.android.tips.common.data.dao.DaoManager;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 通过重写subscribe方法,判断卡片是否存在,存在时清除其新卡片标记
 *
 */
public final class CardIsNewSubscriber implements ObservableOnSubscribe<Boolean> {
    public final String funNum;

    public CardIsNewSubscriber(String funNum) {
        this.funNum = funNum;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        String number = funNum;

        // The emitted value is true only when a card with this funNum exists and
        // ClearNewFlagFunction has cleared and saved its flag. A missing card emits false without
        // writing to the database.
        emitter.onNext(DaoManager.getInstance().getGroupCardDao().getCard(number)
                .map(ClearNewFlagFunction.INSTANCE).orElse(false));
        emitter.onComplete();
    }
}
