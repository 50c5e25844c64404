/*
 * Unwraps a weak reference to a TipsWebView into an Optional of the view itself, through one
 * shared stateless INSTANCE, unlike WeakWebViewMapper, which goes on to the view's WebView.
 */
package com.huawei.android.tips.common.jsbridge;

import com.huawei.android.tips.common.widget.webview.TipsWebView;

import java.lang.ref.WeakReference;
import java.util.Optional;
import java.util.function.Function;

/**
 * The type Weak web view optional.
 */
public final class WeakWebViewOptional implements Function<WeakReference<TipsWebView>, Optional<TipsWebView>> {

    /**
     * The constant INSTANCE.
     */
    public static final WeakWebViewOptional INSTANCE = new WeakWebViewOptional();

    private WeakWebViewOptional() {
    }

    @Override
    public Optional<TipsWebView> apply(WeakReference<TipsWebView> webReference) {
        // The result is empty once the referent has been cleared; a null reference throws.
        return Optional.ofNullable(webReference.get());
    }
}
