/*
 * Pairs a list of cards and their group with a status code that says whether loading them has to
 * be retried. Status 16 means a retry is needed and 17 means it is not. The no-arg constructor
 * starts in the retry state with an empty list and an empty group, and the String constructor
 * builds on it to preset only the group number.
 */
package com.huawei.android.tips.common.model;

import ability.install.AppUtils;

import com.huawei.android.tips.base.utils.ViewUtils;

import java.util.List;

public class CardsStatusModel {
    /**
     * isNeedRetry and setNeedRetry compare against and assign the literals 16 and 17 themselves,
     * so these constants and those literals must stay equal.
     */
    private static final int STATUS_FAILED = 16;
    private static final int STATUS_SUCCESS = 17;
    private List<CardModel> cards;
    private CardGroupModel grpModel;
    private int status;

    public CardsStatusModel(int status, List<CardModel> cards, CardGroupModel grpModel) {
        this.status = status;
        this.cards = cards;
        this.grpModel = grpModel;
    }

    public List<CardModel> getCards() {
        return this.cards;
    }

    public CardGroupModel getGrpModel() {
        return this.grpModel;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isGrpExist() {
        CardGroupModel cardGroupModel = this.grpModel;
        // Reports a group only when one is set, its groupNum is not counted empty by
        // ViewUtils.isEmptyCharSequence, and its total is non-zero. For example, groupNum "g1"
        // with total 0 gives false, and so does the default group built by the no-arg constructor.
        return (cardGroupModel == null || ViewUtils.isEmptyCharSequence(cardGroupModel.getGroupNum()) || this.grpModel.getTotal() == 0) ? false : true;
    }

    public boolean isNeedRetry() {
        // Any status other than 16, including values set through setStatus, reads as not needing a
        // retry.
        return this.status == 16;
    }

    public void setCards(List<CardModel> cards) {
        this.cards = cards;
    }

    public void setGrpModel(CardGroupModel grpModel) {
        this.grpModel = grpModel;
    }

    public void setNeedRetry(boolean needRetry) {
        if (needRetry) {
            this.status = 16;
        } else {
            this.status = 17;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "CardsStatusModel(status=" + getStatus() + ", cards=" + getCards() + ", grpModel=" + getGrpModel() + ")";
    }

    public CardsStatusModel() {
        // Starting at status 16 means a freshly built model reports a retry until
        // setNeedRetry(false) or setStatus changes it.
        this(16, AppUtils.newArrayList(), new CardGroupModel());
    }

    public CardsStatusModel(String groupNum) {
        // Chaining to this() first guarantees grpModel is non-null before setGroupNum is called on
        // it.
        this();
        this.grpModel.setGroupNum(groupNum);
    }
}
