/*
 * Response body holding one short link, read through its getter.
 */
package com.huawei.android.tips.common.data.bean;

/**
 * 响应实体
 */
public class ShareShortUrlRespBean {
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }
}
