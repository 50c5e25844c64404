package com.huawei.android.tips.common.model;

/**
 * What a share service sends: title, link, description and the chosen channel
 * (0 WeChat friend, 1 WeChat moments, 3 MeeTime, 5 more).
 */
public class ShareModel {
    private final String title;
    private final String url;
    private final String description;
    private final int type;

    public ShareModel(String title, String url, String description, int type) {
        this.title = title;
        this.url = url;
        this.description = description;
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getDescription() {
        return this.description;
    }

    public int getType() {
        return this.type;
    }
}
