/*
 * Request body of nine strings; Lombok generates getters, setters, and equals and hashCode over
 * all of them, so requests with matching values compare equal.
 */
package com.huawei.android.tips.common.data.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 更新请求实体
 */
@Getter
@Setter
@EqualsAndHashCode
public class CheckUpdateReqBean {
    private String productRegion;
    private String emui;
    private String lang;
    private String docVersion;
    private String roRegion;
    private String roCountry;
    private String sysLang;
    private String country;
    private String script;
}
