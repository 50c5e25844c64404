/*
 * Rx consumer bound to one SplashActivity: it ignores the value it receives and asks
 * ActivityManagerHelper to finish the activities other than that splash activity.
 */
package com.huawei.android.tips.launch.ui;

import com.huawei.android.tips.common.ActivityManagerHelper;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 结束开屏页之外的其他页面
 */
public final class SplashActivityConsumer implements Consumer<Object> {
    public final SplashActivity splashActivity;

    public SplashActivityConsumer(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void accept(Object value) {
        ActivityManagerHelper.finishOthers(splashActivity);
    }
}
