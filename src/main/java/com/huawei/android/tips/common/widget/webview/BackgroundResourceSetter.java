/*
 * Consumer that casts its argument to a WebView and sets the captured resource id as its
 * background; any other argument type throws ClassCastException.
 */
package com.huawei.android.tips.common.widget.webview;

import android.webkit.WebView;

/**
 * 内联类
 */
public final class BackgroundResourceSetter implements java.util.function.Consumer {
    public final int backgroundResource;

    public void accept(final Object object) {
        int resource = backgroundResource;
        WebView view = (WebView) object;
        view.setBackgroundResource(resource);
    }

    public BackgroundResourceSetter(final int pBackgroundResource) {
        this.backgroundResource = pBackgroundResource;
    }
}
