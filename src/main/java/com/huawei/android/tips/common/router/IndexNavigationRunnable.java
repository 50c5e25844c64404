/*
 * Opens the index activity through ARouter, using the stored activity as the navigation context.
 * It passes a JumpBundle that holds only the builder's default type of 1001.
 */
package com.huawei.android.tips.common.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.android.tips.common.ui.BaseSecureIntentActivity;

/**
 * 尝试 launch index 页面
 */
public final class IndexNavigationRunnable implements Runnable {
    public final BaseSecureIntentActivity activity;

    public IndexNavigationRunnable(BaseSecureIntentActivity baseSecureIntentActivity) {
        activity = baseSecureIntentActivity;
    }

    @Override
    public final void run() {
        // A fresh builder on every run keeps the default type, because build() clears a builder's
        // map.
        JumpBundle jumpBundle = JumpBundle.builder().build();
        ARouter.getInstance()
            .build("/app/activity/index")
            .withObject("jumpBundle", jumpBundle)
            .navigation(activity);
    }
}
