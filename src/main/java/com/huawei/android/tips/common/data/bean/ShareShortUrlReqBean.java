/*
 * Request body carrying one long link, set by the constructor.
 */
package com.huawei.android.tips.common.data.bean;

/**
 * 请求实体
 */
public class ShareShortUrlReqBean {
    private String longUrl;

    public ShareShortUrlReqBean(String longUrl) {
        this.longUrl = longUrl;
    }
}
