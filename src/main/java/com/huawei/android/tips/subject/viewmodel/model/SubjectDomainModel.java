/*
 * Mutable data holder for one subject domain: its display name, its code and whether it is
 * selected by default; Lombok generates getters, setters and toString.
 */
package com.huawei.android.tips.subject.viewmodel.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Model of SubjectDomain.
 */
@Getter
@Setter
@ToString
public class SubjectDomainModel {
    /**
     * Domain name.
     */
    private String domainName;
    /**
     * Domain code.
     */
    private String domainCode;
    /**
     * Whether selected default.
     */
    private boolean isDefaultSelect;

    public SubjectDomainModel(String domainName, String domainCode, boolean isDefaultSelect) {
        this.domainName = domainName;
        this.domainCode = domainCode;
        this.isDefaultSelect = isDefaultSelect;
    }
}
