/*
 * Groups the values of one comment state query (funNum, docVersion, tipsOs, productRegion and
 * lang), set all at once through the full constructor or one by one after the empty one.
 */
package com.huawei.android.tips.detail.model;

/**
 * 评论状态查询信息
 */
public class CommentStateQueryInfo {
    private String docVersion;

    private String funNum;

    private String tipsOs;

    private String productRegion;

    private String lang;

    public CommentStateQueryInfo() {
    }

    /**
     * Arguments come as funNum, docVersion, tipsOs, productRegion, lang, unlike the field order;
     * all are Strings, so swapping the first two compiles but stores wrong values.
     */
    public CommentStateQueryInfo(String funNum, String docVersion, String tipsOs, String productRegion, String lang) {
        this.funNum = funNum;
        this.docVersion = docVersion;
        this.tipsOs = tipsOs;
        this.productRegion = productRegion;
        this.lang = lang;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public String getFunNum() {
        return funNum;
    }

    public String getLang() {
        return lang;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public String getTipsOs() {
        return tipsOs;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public void setTipsOs(String tipsOs) {
        this.tipsOs = tipsOs;
    }
}
