package com.huawei.android.tips.detail.shortvideo.bean;

import androidx.annotation.Keep;

/**
 * 短视频分享信息
 */
@Keep
public class JsShareBean {
    /**
     * Gson fills this from the "short_video_share" args, so the field names match the JSON keys
     * the page sends.
     */
    private String funNum;

    private String title;

    private String subTitle;

    private String url;

    public String getFunNum() {
        return funNum;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUrl() {
        return url;
    }
}
