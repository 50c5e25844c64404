/*
 * Holds one reference row: display text and a list of ReferenceItem entries for a funNum, scoped
 * by productRegion, lang, emui and docVersion, with an update time and the product ids it applies
 * to. Its two list types are the ones ProdIdConverter and ReferenceConverter turn into JSON
 * strings.
 */
package com.huawei.android.tips.detail.db.entity;

import java.util.List;

/**
 * 说明实体
 */
public class ReferenceEntity {
    private Long id;

    /**
     * Function编号
     */
    private String funNum;

    /**
     * 说明文本
     */
    private String displayText;

    /**
     * 产品地区
     */
    private String productRegion;

    /**
     * 文本语言
     */
    private String lang;

    /**
     * EMUI版本
     */
    private String emui;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * 文档版本
     */
    private String docVersion;

    /**
     * 产品ID列表
     */
    private List<String> prodIdList;

    /**
     * 说明条目列表
     */
    private List<ReferenceItem> references;

    /**
     * Leaves every field unset: strings and lists null, updateTime 0.
     */
    public ReferenceEntity() {
    }

    /**
     * @param id 数据库标识id
     * @param funNum 编号
     * @param displayText 解释文本
     * @param updateTime 更新时间
     * @param productRegion 产品地区
     * @param lang 语言
     * @param emui emui版本
     * @param docVersion 文档版本
     * @param prodIdList 对应产品id列表
     * @param references 引用
     */
    public ReferenceEntity(Long id, String funNum, String displayText, long updateTime, String productRegion,
        String lang, String emui, String docVersion, List<String> prodIdList, List<ReferenceItem> references) {
        this.id = id;
        this.funNum = funNum;
        this.displayText = displayText;
        this.updateTime = updateTime;
        this.productRegion = productRegion;
        this.lang = lang;
        this.emui = emui;
        this.docVersion = docVersion;
        // Lists are kept as given, without copying, and the getters return the same objects, so a
        // caller's changes to them show up in the entity.
        this.prodIdList = prodIdList;
        this.references = references;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public String getEmui() {
        return emui;
    }

    public String getFunNum() {
        return funNum;
    }

    public Long getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public List<String> getProdIdList() {
        return prodIdList;
    }

    public String getProductRegion() {
        return productRegion;
    }

    /**
     * ReferenceItem has no accessors, so its fields are reached only through reflection such as
     * Gson's.
     */
    public List<ReferenceItem> getReferences() {
        return references;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setProdIdList(List<String> prodIdList) {
        this.prodIdList = prodIdList;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public void setReferences(List<ReferenceItem> references) {
        this.references = references;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 说明条目
     */
    public static class ReferenceItem {
        /**
         * 展示文本
         */
        private String text;

        /**
         * 超链接
         */
        private String url;

        /**
         * Gson names JSON keys after these fields, so renaming text, url, ref or prodId would stop
         * already stored JSON from filling the renamed field.
         */
        private String ref;

        private String prodId;
    }
}
