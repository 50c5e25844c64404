/*
 * Carries the fields of one comment report; the constructor fixes funNum and status, and the other
 * fields keep their defaults until their setters run.
 */
package com.huawei.android.tips.detail.model;

/**
 * 评论举报信息
 */
public class CommentReportInfo {
    private String funNum;

    private String caller;

    private String prodId;

    private String from;

    private String productRegion;

    private String status;

    /**
     * Stays 0 unless setType is called, since the constructor does not set it.
     */
    private int type;

    private String content;

    /**
     * Only funNum and status are set here; caller, prodId, from, productRegion and content stay
     * null until set.
     */
    public CommentReportInfo(String funNum, String status) {
        this.funNum = funNum;
        this.status = status;
    }

    public String getCaller() {
        return caller;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public String getFunNum() {
        return funNum;
    }

    public String getProdId() {
        return prodId;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Replaces the funNum given to the constructor; with no no-argument constructor, funNum and
     * status are always supplied at creation.
     */
    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
