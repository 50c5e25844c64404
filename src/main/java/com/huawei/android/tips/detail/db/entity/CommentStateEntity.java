/*
 * Holds one comment state row: praise and unlike flags for a funNum, with the lang, emui,
 * docVersion and productRegion they were recorded under. CommentDeleteTask compares emui,
 * docVersion and productRegion with the current config to drop stale rows, using the query
 * properties CommentStateEntityDao exposes for them.
 */
package com.huawei.android.tips.detail.db.entity;

import com.huawei.android.tips.detail.model.CommentStateQueryInfo;

/**
 * 评论状态实体类
 */
public class CommentStateEntity {
    /**
     * 表示该实体在本地数据库中的唯一id
     */
    private Long id;

    /**
     * function编号
     */
    private String funNum;

    /**
     * 点赞状态
     */
    private boolean isPraise;

    /**
     * 差评状态
     */
    private boolean isUnLike;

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

    public CommentStateEntity() {
    }

    /**
     * Takes every column in field order; a null id marks a row not yet stored.
     */
    public CommentStateEntity(Long id, String funNum, boolean isPraise, boolean isUnLike, String lang,
        String emui, String docVersion, String productRegion) {
        this.id = id;
        this.funNum = funNum;
        this.isPraise = isPraise;
        this.isUnLike = isUnLike;
        this.lang = lang;
        this.emui = emui;
        this.docVersion = docVersion;
        this.productRegion = productRegion;
    }

    /**
     * 根据评论状态查询信息创建实体对象
     *
     * @param info 评论状态模型
     */
    public CommentStateEntity(CommentStateQueryInfo info) {
        // A null info leaves every field at its default: null strings and false flags.
        if (info == null) {
            return;
        }
        funNum = info.getFunNum();
        lang = info.getLang();
        // The info's tipsOs value is stored as emui; id, isPraise and isUnLike are not set here
        // and stay null, false and false.
        emui = info.getTipsOs();
        productRegion = info.getProductRegion();
        docVersion = info.getDocVersion();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFunNum() {
        return funNum;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public boolean getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public boolean getIsUnLike() {
        return isUnLike;
    }

    public void setIsUnLike(boolean isUnLike) {
        this.isUnLike = isUnLike;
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

}
