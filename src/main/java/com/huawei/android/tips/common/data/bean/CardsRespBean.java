/*
 * Models a grouped card response: CardsRespBean holds a list of GroupBean, and each group holds
 * its own list of CardBean, so a caller walks the groups first and then each group's cards. Both
 * nested classes are plain mutable records with one getter and one setter per field and no
 * validation or copying. Lists and Date values stay shared with the caller that set them.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.Date;
import java.util.List;

public class CardsRespBean {
    private List<GroupBean> groups;

    public List<GroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupBean> groups) {
        this.groups = groups;
    }

    /**
     * Every string reads null and weight reads 0 until the matching setter runs.
     */
    public static class CardBean {
        private String cardId;

        // 卡片访问url
        private String cdnUrl;

        private String funNum;

        // 卡片名称
        private String title;

        /**
         * Stored and returned as the same Date instance, so changes made to it elsewhere show
         * through the getter.
         */
        private Date publishTime;

        // 卡片适用于包名
        private String appName;

        // 权重
        private int weight;

        /**
         * htmlZipPath and zipPath are two separate strings; nothing here derives one from the
         * other or from cdnUrl.
         */
        private String htmlZipPath;

        private String zipPath;

        public String getAppName() {
            return appName;
        }

        public String getCardId() {
            return cardId;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public String getFunNum() {
            return funNum;
        }

        public String getHtmlZipPath() {
            return htmlZipPath;
        }

        public Date getPublishTime() {
            return publishTime;
        }

        public String getTitle() {
            return title;
        }

        public int getWeight() {
            return weight;
        }

        public String getZipPath() {
            return zipPath;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCdnUrl(String cdnUrl) {
            this.cdnUrl = cdnUrl;
        }

        public void setFunNum(String funNum) {
            this.funNum = funNum;
        }

        public void setHtmlZipPath(String htmlZipPath) {
            this.htmlZipPath = htmlZipPath;
        }

        public void setPublishTime(Date publishTime) {
            this.publishTime = publishTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setZipPath(String zipPath) {
            this.zipPath = zipPath;
        }
    }

    /**
     * groupId is a primitive long, and total and weight are primitive ints, so all three read 0
     * when unset, while the strings and the cards list read null.
     */
    public static class GroupBean {
        // 分组id
        private long groupId;

        /**
         * Set independently of cards; nothing here keeps total equal to the size of the cards
         * list, so the two can differ.
         */
        private int total;

        private String subTitle;

        private String groupNum;

        // 分组名称
        private String title;

        // 分组图标地址
        private String icon;

        // UI展示权重
        private int weight;

        // 该分组下的卡片
        private List<CardBean> cards;

        public List<CardBean> getCards() {
            return cards;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public String getIcon() {
            return icon;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Stores the given list itself, so later additions to that list appear through getCards.
         */
        public void setCards(List<CardBean> cards) {
            this.cards = cards;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
