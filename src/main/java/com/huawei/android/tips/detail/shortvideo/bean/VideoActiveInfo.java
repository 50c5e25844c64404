/*
 * Holds the title, funNum and video link parsed from the page's active_video arguments, and
 * ShortVideoJsModule passes it to onVideoActive. Each field takes the JSON key of the same name.
 */
package com.huawei.android.tips.detail.shortvideo.bean;

import androidx.annotation.Keep;

/**
 * 短视频活跃信息
 *
 */
@Keep
public class VideoActiveInfo {
    private String title;

    private String funNum;

    /**
     * 短视频链接
     */
    private String url;

    public String getFunNum() {
        return funNum;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setFunNum(String funNumStr) {
        funNum = funNumStr;
    }

    public void setTitle(String titleStr) {
        title = titleStr;
    }

    public void setUrl(String urlStr) {
        url = urlStr;
    }
}
