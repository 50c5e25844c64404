/*
 * Converts a group from the RPC response into a GroupWithCards that holds a GroupEntity and its
 * CardEntity list. The group takes its fields from the bean, plus product, EMUI snapshot, doc
 * version and language from AppConfig. parseCardFromBean then copies those same keys onto every
 * card, so each card carries its group's identity.
 */
package com.huawei.android.tips.common.card.load.model;

import ability.install.AppUtils;

import com.huawei.android.tips.base.log.Logger;
import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.card.load.result.GroupWithCards;
import com.huawei.android.tips.common.data.bean.CardsRespBean;
import com.huawei.android.tips.common.data.entity.CardEntity;
import com.huawei.android.tips.common.data.entity.GroupEntity;
import com.huawei.android.tips.common.utils.AppConfig;

import java.util.List;
import java.util.function.Function;

/**
 * Rpc返回的Bean对象转换为GroupEntity
 *
 */
public class GroupBeanToGroupEntity implements Function<CardsRespBean.GroupBean, GroupWithCards> {
    @Override
    public GroupWithCards apply(CardsRespBean.GroupBean groupBean) {
        GroupEntity groupEntity = new GroupEntity();
        GroupWithCards result;
        // A null bean yields a new empty GroupEntity with an empty card list rather than null, so
        // callers can always read both parts of the result.
        if (groupBean == null) {
            Logger.warn("GroupBeanToGroupEntity:null param.");
            result = new GroupWithCards(new GroupEntity(), AppUtils.newArrayList());
        } else {
            groupEntity.setGroupNum(groupBean.getGroupNum());
            groupEntity.setTotal(groupBean.getTotal());
            groupEntity.setTitle(groupBean.getTitle());
            groupEntity.setSubTitle(groupBean.getSubTitle());
            groupEntity.setWeight(groupBean.getWeight());
            groupEntity.setIcon(groupBean.getIcon());
            // These four values come from the current app config, not from the bean, and tag the
            // stored group with the context it was fetched under.
            groupEntity.setProductRegion(AppConfig.getConfig().getTipsProduct());
            groupEntity.setEmui(AppConfig.getConfig().getEmuiSnapshot());
            groupEntity.setDocVersion(AppConfig.getConfig().getDocVersion());
            groupEntity.setLang(AppConfig.getConfig().getLanguage());
            List<CardEntity> cardEntityList = parseCardFromBean(groupEntity, groupBean.getCards());
            result = new GroupWithCards(groupEntity, cardEntityList);
        }
        return result;
    }

    /**
     * Builds the card list in bean order and takes the group number, doc version, region, EMUI and
     * language from groupEntity; a null list gives an empty list.
     */
    private List<CardEntity> parseCardFromBean(GroupEntity groupEntity, List<CardsRespBean.CardBean> cardBeanList) {
        if (cardBeanList == null) {
            return AppUtils.newArrayList();
        }
        List<CardEntity> cardList = AppUtils.newArrayList();
        for (CardsRespBean.CardBean card : cardBeanList) {
            // Null cards and cards with an empty id are dropped with a warning; for beans [valid,
            // null, empty id] the result holds one card.
            if (card == null || ViewUtils.isEmptyCharSequence(card.getCardId())) {
                Logger.warn("parseCardFromBean:filter card with invalidate card");
                continue;
            }
            CardEntity cardEntity = new CardEntity();
            cardEntity.setCardId(card.getCardId());
            cardEntity.setGroupNum(groupEntity.getGroupNum());
            cardEntity.setDocVersion(groupEntity.getDocVersion());
            cardEntity.setProductRegion(groupEntity.getProductRegion());
            cardEntity.setEmui(groupEntity.getEmui());
            cardEntity.setLang(groupEntity.getLang());
            cardEntity.setTitle(card.getTitle());
            cardEntity.setFunNum(card.getFunNum());
            cardEntity.setWeight(card.getWeight());
            cardEntity.setAppName(card.getAppName());
            cardEntity.setCdnUrl(card.getCdnUrl());
            cardEntity.setZipPath(card.getZipPath());
            cardEntity.setHtmlZipPath(card.getHtmlZipPath());
            // The publish time is stored as the long that getTime() returns, not as the object
            // itself.
            cardEntity.setPublishTime(card.getPublishTime().getTime());
            cardList.add(cardEntity);
        }

        return cardList;
    }
}
