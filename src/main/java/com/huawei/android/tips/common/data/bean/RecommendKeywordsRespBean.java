/*
 * Response body holding one recommended keyword, read through its getter.
 */
package com.huawei.android.tips.common.data.bean;

/**
 * 响应实体
 */
public class RecommendKeywordsRespBean {
    private String recommendKeyword;

    public String getRecommendKeyword() {
        return recommendKeyword;
    }
}
