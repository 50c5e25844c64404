/*
 * Lists the pages that can be reached by link, each tied to one URI path.
 */
package com.huawei.android.tips.common.router;

import android.text.TextUtils;

import java.util.Objects;

/**
 * 各个界面的跳转地址
 */
public enum LinkPage {
    DETAIL("/detail"),

    SEARCH("/search"),

    SPLASH("/splash"),

    INDEX("/index"),

    UNKNOWN("/unknown");

    private final String uriPath;

    LinkPage(String path) {
        uriPath = path;
    }

    /**
     * The match is exact and case-sensitive, and null or empty input gives false. For example,
     * "/detail/" does not match DETAIL.
     */
    public boolean isMatch(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return Objects.equals(path, uriPath);
    }
}
