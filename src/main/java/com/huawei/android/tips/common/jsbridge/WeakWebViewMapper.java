/*
 * Maps a weak reference to a TipsWebView onto an Optional of the WebView it wraps, through one
 * shared stateless INSTANCE.
 */
package com.huawei.android.tips.common.jsbridge;

import android.webkit.WebView;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.lang.ref.WeakReference;
import java.util.Optional;
import java.util.function.Function;

/**
 * The type Weak web view mapper.
 */
public final class WeakWebViewMapper implements Function<WeakReference<TipsWebView>, Optional<WebView>> {

    /**
     * The constant INSTANCE.
     */
    public static final WeakWebViewMapper INSTANCE = new WeakWebViewMapper();

    private WeakWebViewMapper() {
    }

    @Override
    public Optional<WebView> apply(WeakReference<TipsWebView> reference) {
        // The result is empty if the referent was already cleared or if getWebView returns null; a
        // null reference itself throws.
        return Optional.ofNullable(reference.get()).map(TipsWebView::getWebView);
    }
}
