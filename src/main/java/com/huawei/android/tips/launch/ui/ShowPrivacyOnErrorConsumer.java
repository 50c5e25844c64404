/*
 * Error handler for the splash jump timer: it ignores the error and still shows the privacy
 * statement, unless the activity is already finishing or destroyed.
 */
package com.huawei.android.tips.launch.ui;

import io.reactivex.rxjava3.functions.Consumer;

public final class ShowPrivacyOnErrorConsumer implements Consumer {
    private final SplashActivity activity;

    public ShowPrivacyOnErrorConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        SplashActivity splashActivity = this.activity;
        if (splashActivity.isFinishing() || splashActivity.isDestroyed()) {
            return;
        }

        splashActivity.showPrivacyStatement();
    }
}
