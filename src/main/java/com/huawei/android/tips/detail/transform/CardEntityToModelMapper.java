/*
 * Copies a card entity's fields one to one into a new CardModel, and serves as a Function for
 * stream or Rx mapping.
 */
package com.huawei.android.tips.detail.transform;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.model.CardModel;

import java.util.function.Function;

public class CardEntityToModelMapper implements Function<CardEntity, CardModel> {
    @NonNull
    @Override
    public CardModel apply(CardEntity cardEntity) {
        CardModel cardModel = new CardModel();
        // A null entity yields a blank CardModel rather than null, which keeps the NonNull
        // contract. getIsNew feeds setNew.
        if (cardEntity != null) {
            cardModel.setAppName(cardEntity.getAppName());
            cardModel.setCardId(cardEntity.getCardId());
            cardModel.setCdnUrl(cardEntity.getCdnUrl());
            cardModel.setFunNum(cardEntity.getFunNum());
            cardModel.setHtmlZipPath(cardEntity.getHtmlZipPath());
            cardModel.setPublishTime(cardEntity.getPublishTime());
            cardModel.setTitle(cardEntity.getTitle());
            cardModel.setWeight(cardEntity.getWeight());
            cardModel.setZipPath(cardEntity.getZipPath());
            cardModel.setNew(cardEntity.getIsNew());
        }
        return cardModel;
    }
}
