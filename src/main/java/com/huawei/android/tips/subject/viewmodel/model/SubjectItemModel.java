/*
 * Display model for one subject, built either from a remote response bean or from a stored entity.
 * Both constructors copy the same twelve fields one to one, so items from either source look alike
 * to the view. Lombok adds getters, setters and toString.
 */
package com.huawei.android.tips.subject.viewmodel.model;

import com.huawei.android.tips.common.data.bean.SubjectsRespBean;
import com.huawei.android.tips.common.data.entity.SubjectEntity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Model of Subject.
 */
@Getter
@Setter
@ToString
public class SubjectItemModel {
    /**
     * Zero when built from null input, so a zero id here cannot be told apart from a missing
     * subject.
     */
    private long subjectId;

    private String title;

    private String subTitle;

    private String targetUrl;

    private String funNum;

    private String showType;

    private String domainName;

    private String domainIcon;

    /**
     * Like and browse counts are copied as given, with no range check.
     */
    private int likeCount;

    private int browseCount;

    private String image;

    private String video;

    /**
     * constructor.
     *
     * @param subjectsBean subject info from remote.
     */
    public SubjectItemModel(SubjectsRespBean.SubjectsBean subjectsBean) {
        // A null bean leaves every field at its default: zero id and counts, and null strings.
        if (subjectsBean == null) {
            return;
        }
        this.subjectId = subjectsBean.getSubjectId();
        this.title = subjectsBean.getTitle();
        this.subTitle = subjectsBean.getSubTitle();
        this.targetUrl = subjectsBean.getTargetUrl();
        this.showType = subjectsBean.getShowType();
        this.funNum = subjectsBean.getFunNum();
        this.domainName = subjectsBean.getDomainName();
        this.domainIcon = subjectsBean.getDomainIcon();
        this.likeCount = subjectsBean.getLikeCount();
        this.browseCount = subjectsBean.getBrowseCount();
        this.image = subjectsBean.getImage();
        this.video = subjectsBean.getVideo();
    }

    /**
     * constructor.
     *
     * @param subjectEntity subject entity.
     */
    public SubjectItemModel(SubjectEntity subjectEntity) {
        // Null handling matches the bean constructor and gives an empty model rather than an
        // exception.
        if (subjectEntity == null) {
            return;
        }
        this.subjectId = subjectEntity.getSubjectId();
        this.title = subjectEntity.getTitle();
        this.subTitle = subjectEntity.getSubTitle();
        this.targetUrl = subjectEntity.getTargetUrl();
        this.funNum = subjectEntity.getFunNum();
        this.showType = subjectEntity.getShowType();
        this.domainName = subjectEntity.getDomainName();
        this.domainIcon = subjectEntity.getDomainIcon();
        this.likeCount = subjectEntity.getLikeCount();
        this.browseCount = subjectEntity.getBrowseCount();
        this.image = subjectEntity.getImage();
        this.video = subjectEntity.getVideo();
    }
}
