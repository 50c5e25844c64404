/*
 * Consumer that removes a fixed WebView from whatever ViewGroup it is given; WebViewDestroyer
 * applies it to the WebView's own parent before destroying the view.
 */
package com.huawei.android.tips.common.widget.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.function.Consumer;

/**
 * 从父布局中移除WebView
 */
public final class ViewRemover implements Consumer<ViewGroup> {
    private final WebView view;

    public ViewRemover(WebView view) {
        this.view = view;
    }

    @Override
    public void accept(ViewGroup parent) {
        parent.removeView(view);
    }
}
