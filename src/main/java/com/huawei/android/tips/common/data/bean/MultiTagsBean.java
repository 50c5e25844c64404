/*
 * Groups liked and disliked tags as two lists of SingleTagBean. They are set together through the
 * constructor (like first, then dislike) or separately through the setters. The lists are stored
 * as given.
 */
package com.huawei.android.tips.common.data.bean;

import java.util.List;

/**
 * 请求实体
 */
public class MultiTagsBean {
    private List<SingleTagBean> like;
    private List<SingleTagBean> dislike;

    public MultiTagsBean(List<SingleTagBean> like, List<SingleTagBean> dislike) {
        this.like = like;
        this.dislike = dislike;
    }

    public List<SingleTagBean> getDislike() {
        return dislike;
    }

    public List<SingleTagBean> getLike() {
        return like;
    }

    public void setDislike(List<SingleTagBean> dislike) {
        this.dislike = dislike;
    }

    public void setLike(List<SingleTagBean> like) {
        this.like = like;
    }

    public MultiTagsBean() {
    }
}
