/*
 * Holds one subject domain row: its name, code, default-selection flag and the configuration scope
 * it was saved under. The three-argument constructor fills only name, code and flag, leaving id
 * null and the scope fields and updateTime for the caller to set, as setDomainToDb does. The
 * all-fields constructor sets everything, including id.
 */
package com.huawei.android.tips.common.data.entity;

public class SubjectDomainEntity {
    private Long id;

    private String domainName;

    private String domainCode;

    /**
     * setDomainToDb sets this to true only for the domain whose list position equals the
     * response's show index, so a response can produce one default or none.
     */
    private boolean isDefaultSelect;

    private String productRegion;

    private String docVersion;

    private String emui;

    private String lang;

    /**
     * setDomainToDb copies this from AppConfig's "subject" update time; it stays 0 until set.
     */
    private long updateTime;

    public SubjectDomainEntity() {
    }

    /**
     * 领域实体
     *
     * @param name 领域名称
     * @param code 领域编码
     * @param selectDefault 是否默认选择
     */
    public SubjectDomainEntity(String name, String code, boolean selectDefault) {
        // id, the four scope strings and updateTime keep their defaults (null, null and 0) until
        // setters run.
        domainName = name;
        domainCode = code;
        isDefaultSelect = selectDefault;
    }

    /**
     * Sets all nine fields exactly as given, so unlike the three-argument form it can carry a
     * stored id.
     */
    public SubjectDomainEntity(Long id, String domainName, String domainCode, boolean isDefaultSelect,
            String productRegion, String docVersion, String emui, String lang, long updateTime) {
        this.id = id;
        this.domainName = domainName;
        this.domainCode = domainCode;
        this.isDefaultSelect = isDefaultSelect;
        this.productRegion = productRegion;
        this.docVersion = docVersion;
        this.emui = emui;
        this.lang = lang;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainCode() {
        return domainCode;
    }

    public void setDomainCode(String domainCode) {
        this.domainCode = domainCode;
    }

    public boolean getIsDefaultSelect() {
        return this.isDefaultSelect;
    }

    public void setIsDefaultSelect(boolean isDefaultSelect) {
        this.isDefaultSelect = isDefaultSelect;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public String getEmui() {
        return emui;
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
