/*
 * Holds one funNum together with its like and unlike CommentTagEntity lists, filled through the
 * full constructor or through the setters.
 */
package com.huawei.android.tips.detail.model;

import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import java.util.List;

/**
 * 评价Model
 */
public class CommentModel {
    private String funNum;

    /**
     * The constructor and setters keep the list passed in, not a copy, so later changes made by
     * the caller show through here; both lists are null until set.
     */
    private List<CommentTagEntity> likeTags;

    private List<CommentTagEntity> unlikeTags;

    public CommentModel() {
    }

    public CommentModel(String funNum, List<CommentTagEntity> likeTags, List<CommentTagEntity> unlikeTags) {
        this.funNum = funNum;
        this.likeTags = likeTags;
        this.unlikeTags = unlikeTags;
    }

    public String getFunNum() {
        return funNum;
    }

    public List<CommentTagEntity> getLikeTags() {
        return likeTags;
    }

    public List<CommentTagEntity> getUnlikeTags() {
        return unlikeTags;
    }

    public void setFunNum(String funNum) {
        this.funNum = funNum;
    }

    public void setLikeTags(List<CommentTagEntity> likeTags) {
        this.likeTags = likeTags;
    }

    public void setUnlikeTags(List<CommentTagEntity> unlikeTags) {
        this.unlikeTags = unlikeTags;
    }
}
