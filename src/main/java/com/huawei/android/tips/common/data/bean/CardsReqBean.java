package com.huawei.android.tips.common.data.bean;

/**
 * 请求实体: the card query carries no body fields; CheckUpdateInterceptor adds the common
 * parameters as headers.
 */
public class CardsReqBean {
}
