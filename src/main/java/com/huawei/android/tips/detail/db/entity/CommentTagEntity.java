/*
 * Holds one comment tag row: a tag id and text, a tagType whose named values are TYPE_LIKE and
 * TYPE_DISLIKE, the funNum it belongs to, an update time, the lang, emui, docVersion and
 * productRegion it was fetched under, and an isCheck selection flag. The two shorter constructors
 * build tags without the scoping values, leaving them null and updateTime 0 unless given.
 */
package com.huawei.android.tips.detail.db.entity;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 评论标签及其数量
 */
public class CommentTagEntity {
    /**
     * 点赞标签
     */
    public static final String TYPE_LIKE = "like";

    /**
     * 差评标签
     */
    public static final String TYPE_DISLIKE = "dislike";

    /**
     * 表示该实体在数据库中的唯一表示
     */
    private Long id;

    /**
     * 标签ID
     */
    private String tagId;

    /**
     * 标签信息
     */
    private String tagValue;

    /**
     * 标签类型——点赞，差评
     *
     * @see TagType
     */
    private String tagType;

    /**
     * 相关FunNum
     */
    private String funNum;

    /**
     * 更新时间
     */
    private long updateTime;

    /**
     * 语言
     */
    private String lang;

    /**
     * EMUI版本
     */
    private String emui;

    /**
     * 文档版本
     */
    private String docVersion;

    /**
     * 产品地区
     */
    private String productRegion;

    /**
     * 是否被选中
     */
    private boolean isCheck;

    public CommentTagEntity() {
    }

    /**
     * Takes every stored column in field order; isCheck is not among them, so an object built here
     * starts unchecked.
     */
    public CommentTagEntity(Long id, String tagId, String tagValue, String tagType, String funNum, long updateTime,
        String lang, String emui, String docVersion, String productRegion) {
        this.id = id;
        this.tagId = tagId;
        this.tagValue = tagValue;
        this.tagType = tagType;
        this.funNum = funNum;
        this.updateTime = updateTime;
        this.lang = lang;
        this.emui = emui;
        this.docVersion = docVersion;
        this.productRegion = productRegion;
    }

    public CommentTagEntity(@NonNull String tagId, @NonNull String tagValue, String tagType) {
        this.tagId = tagId;
        this.tagValue = tagValue;
        this.tagType = tagType;
    }

    public CommentTagEntity(@NonNull String tagId, @NonNull String tagValue, String tagType, @NonNull String funNum,
        long updateTime) {
        // Sets the first three fields through the three-argument constructor, then funNum and
        // updateTime; lang, emui, docVersion and productRegion stay null.
        this(tagId, tagValue, tagType);
        this.funNum = funNum;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getFunNum() {
        return funNum;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getEmui() {
        return emui;
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Retained in source only, so it is absent from class files and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TagType {
    }
}
