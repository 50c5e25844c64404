/*
 * Carries comment states back to the page script as a list of CommentStatus entries. Each entry
 * holds a funNum with its like and dislike flags; Gson names the flags "like" and "dislike" in
 * JSON, while funNum keeps its field name. CommentStatusRespMapper fills the list, one entry per
 * requested funNum.
 */
package com.huawei.android.tips.detail.shortvideo.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 评论状态的 JS 响应
 *
 */
@Keep
public class CommentStatusJsRespBean {
    private List<CommentStatus> status;

    public List<CommentStatus> getStatus() {
        return status;
    }

    public void setStatus(List<CommentStatus> statusList) {
        status = statusList;
    }

    @Keep
    public static class CommentStatus {
        @SerializedName("like")
        private boolean isPraise;

        @SerializedName("dislike")
        private boolean isDislike;

        private String funNum;

        public String getFunNum() {
            return funNum;
        }

        public boolean isDislike() {
            return isDislike;
        }

        public boolean isPraise() {
            return isPraise;
        }

        public void setDislike(boolean isDislikeBool) {
            isDislike = isDislikeBool;
        }

        public void setFunNum(String funNumStr) {
            funNum = funNumStr;
        }

        public void setPraise(boolean isPraiseBool) {
            isPraise = isPraiseBool;
        }
    }
}
