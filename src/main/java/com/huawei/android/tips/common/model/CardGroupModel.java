/*
 * Holds a card group's display data (number, title, subtitle, icon, card totals) together with its
 * list of card models. It can be filled from a GroupEntity or through setters. The list and the
 * position are never taken from the entity and must be set separately.
 */
package com.huawei.android.tips.common.model;

import androidx.annotation.NonNull;

import com.huawei.android.tips.common.data.entity.GroupEntity;

import java.util.List;

public class CardGroupModel {
    public static final String INTENT_KEY = "group";
    private List<CardModel> cardModels;
    /**
     * Declared transient, so Java serialization leaves it out and it exists only in memory; after
     * deserialization it reads 0.
     */
    private transient int dataPosition;
    private String groupNum;
    private String icon;
    private int newCardNum;
    private String subTitle;
    private String title;
    private int total;

    public CardGroupModel() {
    }

    public CardGroupModel(@NonNull GroupEntity groupEntity) {
        // A null entity returns early, leaving null strings, zero counts and a null card list,
        // exactly as the no-arg constructor does.
        if (groupEntity == null) {
            return;
        }
        this.groupNum = groupEntity.getGroupNum();
        this.total = groupEntity.getTotal();
        this.title = groupEntity.getTitle();
        this.subTitle = groupEntity.getSubTitle();
        this.icon = groupEntity.getIcon();
        this.newCardNum = groupEntity.getNewCardNum();
    }

    /**
     * Returns the same literal as INTENT_KEY, so the two must be changed together or callers using
     * different accessors will disagree on the key.
     */
    public static String getIntentKey() {
        return "group";
    }

    public List<CardModel> getCardModels() {
        return this.cardModels;
    }

    public int getDataPosition() {
        return this.dataPosition;
    }

    public String getGroupNum() {
        return this.groupNum;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getNewCardNum() {
        return this.newCardNum;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCardModels(List<CardModel> cardModels) {
        this.cardModels = cardModels;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNewCardNum(int newCardNum) {
        this.newCardNum = newCardNum;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
