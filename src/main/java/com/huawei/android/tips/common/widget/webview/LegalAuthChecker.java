/*
 * Runs the legal auth check from a LegalProvider, then loads a URL into a TipsWebView.
 */
package com.huawei.android.tips.common.widget.webview;

import com.huawei.android.tips.common.provider.LegalProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.function.Consumer;

/**
 * 检查法务情况。
 */
public final class LegalAuthChecker implements Consumer<LegalProvider> {
    private final TipsWebView webView;

    private final String url;

    public LegalAuthChecker(TipsWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void accept(LegalProvider legalProvider) {
        // Results are logged on the main thread; errors are logged and then turned into
        // completion, so the page loads once the check finishes whether it passed or failed;
        // doOnError must stay before onErrorComplete or errors would never be logged.
        legalProvider.userAuthCheck()
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(AuthGrantLogger.INSTANCE).doOnError(AuthErrorLogger.INSTANCE)
                .onErrorComplete()
                .doOnComplete(() -> webView.loadUrl(url))
                .subscribe();
    }
}
