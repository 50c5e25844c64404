/*
 * Holds one banner's display and routing data, copied field by field from a BannerEntity.
 * BannerAdapter reads the image, title and video, and treats a banner with a non-blank video as a
 * video banner. toString prints every field, labelling the update time as publishTime.
 */
package com.huawei.android.tips.home.model;

import com.huawei.android.tips.common.data.entity.BannerEntity;

public class BannerModel {
    private String bannerId;
    private String title;
    private String funNum;
    private int priority;
    private String targetUrl;
    private String forwardType;
    private String resourceType;
    private String image;
    private String video;
    private String position;
    private long updateTime;

    /**
     * Leaves every field at its default: strings null, and priority and updateTime 0.
     */
    public BannerModel() {
    }

    public BannerModel(BannerEntity bannerEntity) {
        // A null entity gives the same empty model as the no-argument constructor.
        if (bannerEntity == null) {
            return;
        }
        bannerId = bannerEntity.getBannerId();
        funNum = bannerEntity.getFunNum();
        title = bannerEntity.getTitle();
        position = bannerEntity.getPosition();
        priority = bannerEntity.getPriority();
        targetUrl = bannerEntity.getTargetUrl();
        forwardType = bannerEntity.getForwardType();
        resourceType = bannerEntity.getResourceType();
        image = bannerEntity.getImage();
        video = bannerEntity.getVideo();
        updateTime = bannerEntity.getUpdateTime();
    }

    public String getForwardType() {
        return forwardType;
    }

    public String getFunNum() {
        return funNum;
    }

    public String getImage() {
        return image;
    }

    public String getPosition() {
        return position;
    }

    public long getUpdateTime() {
        return updateTime;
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

    @Override
    public String toString() {
        return new StringBuilder("BannerModel(")
            .append("bannerId=")
            .append(bannerId)
            .append(", title=")
            .append(title)
            .append(", funNum=")
            .append(funNum)
            .append(", priority=")
            .append(priority)
            .append(", targetUrl=")
            .append(targetUrl)
            .append(", forwardType=")
            .append(forwardType)
            .append(", resourceType=")
            .append(resourceType)
            .append(", image=")
            .append(image)
            .append(", video=")
            .append(video)
            .append(", position=")
            .append(position)
            .append(", publishTime=")
            .append(updateTime)
            .append(")")
            .toString();
    }
}
