/*
 * Asks the given legal provider to clear the user's agreement, then hands the outcome to the
 * splash activity's success or error callback on the main thread.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.provider.LegalProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.function.Consumer;

/**
 * Clears the user's legal agreement and hands the result back to the splash activity.
 */
public final class SplashLegalConsumer implements Consumer<LegalProvider> {
    private final SplashActivity activity;

    public SplashLegalConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(LegalProvider provider) {
        // Only the delivery of the result is moved to the main thread, so the activity callbacks
        // can touch views.
        provider.clearUserAgree()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::onClearUserAgreeSuccess, activity::onClearUserAgreeError);
    }
}
