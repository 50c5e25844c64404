/*
 * Holds one subject record: its identity, display texts, target link, media, counters and the
 * domain it belongs to. It can be built three ways: from a network bean plus a domain code, from a
 * value for every field, or empty and then filled by setters. The bean constructor fills only the
 * fields the bean carries, so productRegion, docVersion, emui, lang and id must be supplied
 * afterwards through setters when they are needed.
 */
package com.huawei.android.tips.common.data.entity;

import com.huawei.android.tips.common.data.bean.SubjectsRespBean;

public class SubjectEntity {
    /**
     * Boxed Long, so it stays null until setId or the full constructor supplies it; the bean
     * constructor never sets it.
     */
    private Long id;
    private String domainCode;
    private long subjectId;
    private String title;
    private String subTitle;
    private String targetUrl;
    private String funNum;
    private String showType;
    private String domainName;
    private String domainIcon;
    private int likeCount;
    private int browseCount;
    private String image;
    private String video;
    /**
     * The last four fields have no source in the bean and keep their null default unless a setter
     * or the full constructor assigns them.
     */
    private String productRegion;
    private String docVersion;
    private String emui;
    private String lang;

    /**
     * domainCode is taken from the argument rather than the bean and is stored before the null
     * check, so every instance built here has it, even one built from a null bean.
     */
    public SubjectEntity(SubjectsRespBean.SubjectsBean bean, String domainCode) {
        this.domainCode = domainCode;
        // With a null bean the object keeps only domainCode; strings stay null and subjectId,
        // likeCount and browseCount stay 0.
        if (bean == null) {
            return;
        }
        // Copies twelve values one-to-one from the bean; later changes to the bean do not reach
        // this object.
        subjectId = bean.getSubjectId();
        title = bean.getTitle();
        subTitle = bean.getSubTitle();
        targetUrl = bean.getTargetUrl();
        funNum = bean.getFunNum();
        showType = bean.getShowType();
        domainName = bean.getDomainName();
        domainIcon = bean.getDomainIcon();
        likeCount = bean.getLikeCount();
        browseCount = bean.getBrowseCount();
        image = bean.getImage();
        video = bean.getVideo();
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public String getDomainCode() {
        return domainCode;
    }

    public String getDomainIcon() {
        return domainIcon;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getEmui() {
        return emui;
    }

    public String getFunNum() {
        return funNum;
    }

    public Long getId() {
        return this.id;
    }

    public String getImage() {
        return image;
    }

    public String getLang() {
        return lang;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getProductRegion() {
        return productRegion;
    }

    public String getShowType() {
        return showType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public void setDomainCode(String domainCode) {
        this.domainCode = domainCode;
    }

    public void setDomainIcon(String domainIcon) {
        this.domainIcon = domainIcon;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setEmui(String emui) {
        this.emui = emui;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setProductRegion(String productRegion) {
        this.productRegion = productRegion;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Takes one argument per field in declaration order and assigns each as given, with no checks
     * or defaults, so callers must keep the argument order in step with the field list.
     */
    public SubjectEntity(Long id, String domainCode, long subjectId, String title, String subTitle, String targetUrl, String funNum, String showType, String domainName, String domainIcon, int likeCount, int browseCount, String image, String video, String productRegion, String docVersion, String emui, String lang) {
        this.id = id;
        this.domainCode = domainCode;
        this.subjectId = subjectId;
        this.title = title;
        this.subTitle = subTitle;
        this.targetUrl = targetUrl;
        this.funNum = funNum;
        this.showType = showType;
        this.domainName = domainName;
        this.domainIcon = domainIcon;
        this.likeCount = likeCount;
        this.browseCount = browseCount;
        this.image = image;
        this.video = video;
        this.productRegion = productRegion;
        this.docVersion = docVersion;
        this.emui = emui;
        this.lang = lang;
    }

    /**
     * Leaves every field at its default (null or 0), so setters must fill whatever the caller
     * needs.
     */
    public SubjectEntity() {
    }
}
