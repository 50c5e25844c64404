/*
 * Sets a MenuToolbar title for an H5DetailFragment from a received string. It chooses between that
 * string, a fallback and an empty title, and in two of the three cases it also writes the choice
 * into the fragment's title field.
 */
package com.huawei.android.tips.detail.ui;

import android.webkit.URLUtil;

import com.huawei.android.tips.common.utils.AppVersionInfo;
import com.huawei.android.tips.common.widget.toolbar.MenuToolbar;

import java.util.Objects;
import java.util.function.Consumer;

public final class H5ToolbarTitleConsumer implements Consumer {
    public final H5DetailFragment.TitleChromeClient holder;
    public final String url;
    public final String fallbackUrl;

    public H5ToolbarTitleConsumer(H5DetailFragment.TitleChromeClient holder, String url, String fallbackUrl) {
        this.holder = holder;
        this.url = url;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void accept(Object obj) {
        H5DetailFragment.TitleChromeClient titleChromeClient = this.holder;
        String url = this.url;
        String fallbackUrl = this.fallbackUrl;
        MenuToolbar menuToolbar = (MenuToolbar) obj;
        // Fails fast with NullPointerException if the consumer was built without a chrome client,
        // before any of its fields are read.
        Objects.requireNonNull(titleChromeClient);
        // A string that is itself an http or https address, or a page whose load failed, gets the
        // fallback instead. The fallback also becomes the fragment's stored title.
        if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url) || titleChromeClient.fragment.loadFailed) {
            H5DetailFragment fragment = titleChromeClient.fragment;
            fragment.title = fallbackUrl;
            menuToolbar.setTitle(fragment.title);
            return;
        }
        H5DetailFragment videoCheckFragment = titleChromeClient.fragment;
        // Video pages get an empty toolbar title and leave the fragment's stored title as it was.
        if (videoCheckFragment.isVideoPage(videoCheckFragment.getFunNum())) {
            menuToolbar.setTitle("");
            return;
        }
        H5DetailFragment titleFragment = titleChromeClient.fragment;
        titleFragment.title = url;
        // Example: with the string "Battery", an external jump and the domestic region,
        // fragment.title becomes "Battery" but the toolbar shows the fallback. Outside that case
        // the toolbar shows "Battery".
        menuToolbar.setTitle(titleFragment.getPageParams().isExternalJump() && AppVersionInfo.isDomesticRegion() ? fallbackUrl : titleChromeClient.fragment.title);
    }
}
